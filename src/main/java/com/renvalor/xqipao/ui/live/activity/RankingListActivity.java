/*
 * Shows two tabs on one screen: a room ranking fed by RoomRankingPresenter, and a
 * WeekStartFragment added into fl_week. initData asks the presenter for the ranking, and it
 * answers through setNo1, setNo2 and setNo3 for the podium and setListData for the list. The
 * RadioGroup switches which container is visible instead of swapping fragments, so both tabs are
 * built up front.
 */
package com.renvalor.xqipao.ui.live.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.RoomRankingModel;
import com.renvalor.xqipao.ui.live.contacts.RoomRankingContacts;
import com.renvalor.xqipao.ui.live.fragment.WeekStartFragment;
import com.renvalor.xqipao.ui.live.presenter.RoomRankingPresenter;

import java.util.List;

/**
 * 排行榜, from a room's ranking button: the rooms ranked by what was given in them this week
 * (房间榜), and the week star page (周星榜).
 */
public class RankingListActivity extends BaseActivity<RoomRankingPresenter> implements RoomRankingContacts.View {
    /**
     * Built in initView and filled by setListData; its rows reuse item_rank_left with the tag view
     * hidden, and a number of 1500 shows as 1500贡献.
     */
    private BaseQuickAdapter<RoomRankingModel, BaseViewHolder> adapter;

    public RankingListActivity() {
        super(R.layout.activity_ranking_list);
    }

    @Override
    protected RoomRankingPresenter bindPresenter() {
        return new RoomRankingPresenter(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("排行榜");
        adapter = new BaseQuickAdapter<RoomRankingModel, BaseViewHolder>(R.layout.item_rank_left) {
            @Override
            protected void convert(BaseViewHolder helper, RoomRankingModel item) {
                ImageLoader.loadHead(mContext, helper.getView(R.id.riv), item.getCover_picture());
                helper.setText(R.id.tv_rank, item.getRanking()).setText(R.id.tv_name, item.getRoom_name())
                        .setText(R.id.tv_cai_fu, item.getNumber() + "贡献").setVisible(R.id.tv_tag, false);
            }
        };
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rv);
        // Added once here; the radio listener only toggles the visibility of fl_week, so this
        // fragment is not rebuilt when tabs change.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_week, new WeekStartFragment()).commit();
    }

    @Override
    protected void initData() {
        MvpPre.getRoomRankingList();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((RadioGroup) findViewById(R.id.rg)).setOnCheckedChangeListener((group, checkedId) -> {
            // rb0 shows the room list and rb1 the week page, and each check sets both containers,
            // so exactly one of ll_room and fl_week is visible for these two ids.
            findViewById(R.id.ll_room).setVisibility(checkedId == R.id.rb0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.fl_week).setVisibility(checkedId == R.id.rb1 ? View.VISIBLE : View.GONE);
        });
    }

    // the podium of header_rank: first in the middle, second on the left, third on the right
    @Override
    public void setNo1(RoomRankingModel model) {
        // The riv and tv ids follow screen position (0 left, 1 middle, 2 right), but the wealth
        // ids follow rank, so first place pairs riv1 and tv1 with tv_wealth1.
        showPlace(model, R.id.riv1, R.id.tv1, R.id.tv_wealth1);
    }

    @Override
    public void setNo2(RoomRankingModel model) {
        // Second place uses the left slot, riv0 and tv0, with the rank-numbered tv_wealth2.
        showPlace(model, R.id.riv0, R.id.tv0, R.id.tv_wealth2);
    }

    @Override
    public void setNo3(RoomRankingModel model) {
        showPlace(model, R.id.riv2, R.id.tv2, R.id.tv_wealth3);
    }

    private void showPlace(RoomRankingModel model, int riv, int name, int number) {
        // Views are looked up by id on each call, so the id triple alone decides which podium slot
        // is filled.
        ImageLoader.loadHead(this, findViewById(riv), model.getCover_picture());
        ((TextView) findViewById(name)).setText(model.getRoom_name());
        ((TextView) findViewById(number)).setText(model.getNumber() + "贡献");
    }

    @Override
    public void setListData(List<RoomRankingModel> data) {
        // setNewData replaces the list instead of appending to it, so a repeated request does not
        // duplicate rows.
        adapter.setNewData(data);
    }

    @Override
    public void networkCompletion() {
    }

    @Override
    public void showLoadings() {
    }

    @Override
    public void disLoadings() {
    }
}

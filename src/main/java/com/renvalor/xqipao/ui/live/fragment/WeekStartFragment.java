/*
 * Shows the week star ranking from one getWeekStarList request. load stores the reply in model,
 * and show redraws every view from model and the left flag. Loading is driven by pull-to-refresh:
 * initData calls autoRefresh, the refresh listener calls load, and both onError and onComplete end
 * the refresh. Choosing a gift tab only flips left and redraws from the stored model, without a
 * new request; onDestroyView disposes the latest request.
 */
package com.renvalor.xqipao.ui.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.BaseFragment;
import com.renvalor.xqipao.data.CharmModel;
import com.renvalor.xqipao.data.WeekStarModel;
import com.renvalor.xqipao.data.api.ApiClient;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 周星榜: this week's two star gifts (the left and right tabs), who was given most of the chosen
 * one, my place among them, and last week's star of each gift.
 */
public class WeekStartFragment extends BaseFragment<IPresenter> {
    RoundedImageView roundedImageView;
    TextView tvUserName;
    TextView tvRankingNum;
    TextView tvDisparity;
    RecyclerView recyclerView;
    RelativeLayout rlGiftLeft;
    TextView tvGiftLeft;
    View viewLeft;
    RelativeLayout rlGiftRight;
    TextView tvGiftRight;
    View viewRight;
    RoundedImageView rivHeadNo1;
    TextView tvNickNameNo1;
    TextView tvNumNo1;
    RoundedImageView rivHeadNo2;
    TextView tvNickNameNo2;
    TextView tvNumNo2;
    RoundedImageView rivHeadNo3;
    TextView tvNickNameNo3;
    TextView tvNumNo3;
    RoundedImageView rivNo1HeadLeft;
    TextView tvNoNickNameLeft;
    TextView tvGifNameLeft;
    ImageView ivGiftLeft;
    RoundedImageView rivNo1HeadRight;
    TextView tvNoNickNameRight;
    TextView tvGifNameRight;
    ImageView ivGiftRight;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout rlButtom;
    /**
     * Holds the entries after the top three for the chosen gift; a number of 12 shows as 12个.
     */
    private BaseQuickAdapter<CharmModel.ListsBean, BaseViewHolder> adapter;
    /**
     * The last reply; it is null until the first request succeeds, and show does nothing while it
     * is null.
     */
    private WeekStarModel model;
    /**
     * True shows the first gift's ranking and false the second; the flag survives refreshes, so a
     * reload redraws the tab already chosen.
     */
    private boolean left = true;
    /**
     * The latest subscription; each load overwrites it, and onDestroyView disposes it.
     */
    private Disposable request;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_start;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        adapter = new BaseQuickAdapter<CharmModel.ListsBean, BaseViewHolder>(R.layout.item_rank_left) {
            @Override
            protected void convert(BaseViewHolder helper, CharmModel.ListsBean item) {
                ImageLoader.loadHead(mContext, helper.getView(R.id.riv), item.getHead_picture());
                helper.setText(R.id.tv_rank, item.getRanking()).setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_cai_fu, item.getNumber() + "个").setVisible(R.id.tv_tag, false);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerView);
        // Every pull, and the autoRefresh in initData, goes through load.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> load());
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener, so the refresh indicator shows for
        // it too.
        smartRefreshLayout.autoRefresh();
    }

    private void load() {
        ApiClient.getInstance().getWeekStarList(MyApplication.getInstance().getToken(), new BaseObserver<WeekStarModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                request = d;
            }

            @Override
            public void onNext(WeekStarModel weekStarModel) {
                model = weekStarModel;
                show();
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh runs on both error and completion, so the refresh ends either way.
                super.onError(e);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    public void onClick(View view) {
        // Any view other than rl_gift_left selects the right-hand gift.
        left = view.getId() == R.id.rl_gift_left;
        show();
    }

    private void show() {
        if (model == null) return;
        WeekStarModel.GiftInfo info = model.getGift_info();
        tvGiftLeft.setText(info.getGift_name_1());
        tvGiftRight.setText(info.getGift_name_2());
        // Only the underline of the chosen side shows; INVISIBLE keeps the other underline's space
        // in the layout.
        viewLeft.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
        viewRight.setVisibility(left ? View.INVISIBLE : View.VISIBLE);
        WeekStarModel.GiftRich charm = left ? model.getGift_1_charm() : model.getGift_2_charm();
        List<CharmModel.ListsBean> lists = charm.getLists();
        RoundedImageView[] heads = {rivHeadNo1, rivHeadNo2, rivHeadNo3};
        TextView[] names = {tvNickNameNo1, tvNickNameNo2, tvNickNameNo3};
        TextView[] numbers = {tvNumNo1, tvNumNo2, tvNumNo3};
        for (int i = 0; i < 3; i++) {
            // Ranks 1 to 3 fill the podium. A missing rank gets a null head picture, 虚位以待 and an
            // empty count; with two entries, places 1 and 2 are filled and place 3 is left open.
            CharmModel.ListsBean one = i < lists.size() ? lists.get(i) : null;
            ImageLoader.loadHead(mContext, heads[i], one == null ? null : one.getHead_picture());
            names[i].setText(one == null ? "虚位以待" : one.getNickname());
            numbers[i].setText(one == null ? "" : one.getNumber() + "个");
        }
        // Entries from index 3 onward go to the list, and with three or fewer entries the list is
        // emptied. subList is a view onto lists, not a copy.
        adapter.setNewData(lists.size() > 3 ? lists.subList(3, lists.size()) : new ArrayList<>());
        CharmModel.MyBean my = charm.getMy();
        // The bottom row with my own place is hidden when the reply has no my entry.
        rlButtom.setVisibility(my == null ? View.GONE : View.VISIBLE);
        if (my != null) {
            ImageLoader.loadHead(mContext, roundedImageView, my.getHead_picture());
            tvUserName.setText(my.getNickname());
            tvRankingNum.setText(my.getRanking());
            // A disparity of 5 shows as 距上一名还差5个.
            tvDisparity.setText("距上一名还差" + my.getDisparity() + "个");
        }
        WeekStarModel.Last last = model.getLast();
        // Last week's stars take their gift names and pictures from last's own gift_info, not this
        // week's.
        showStar(last.getCharm_1(), last.getGift_info().getGift_name_1(), last.getGift_info().getGift_picture_1(),
                rivNo1HeadLeft, tvNoNickNameLeft, tvGifNameLeft, ivGiftLeft);
        showStar(last.getCharm_2(), last.getGift_info().getGift_name_2(), last.getGift_info().getGift_picture_2(),
                rivNo1HeadRight, tvNoNickNameRight, tvGifNameRight, ivGiftRight);
    }

    /** Last week's star of one gift; nobody was given it if star is null. */
    private void showStar(WeekStarModel.WeekUserInfo star, String gift, String picture, RoundedImageView head, TextView name,
                          TextView giftName, ImageView giftPicture) {
        // A null star changes only the head and the name; the gift name and picture are still set.
        ImageLoader.loadHead(mContext, head, star == null ? null : star.getHead_picture());
        name.setText(star == null ? "虚位以待" : star.getNickname());
        giftName.setText(gift);
        ImageLoader.loadImage(mContext, giftPicture, picture);
    }

    @Override
    public void onDestroyView() {
        // Stops the latest request so that its onNext does not call show after the views are torn
        // down.
        if (request != null) request.dispose();
        super.onDestroyView();
    }
}

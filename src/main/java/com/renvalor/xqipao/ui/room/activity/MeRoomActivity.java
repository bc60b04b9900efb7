/*
 * Shows the user's chat rooms in two swipeable tabs, "我管理的" and "我收藏的", each backed by its own
 * fragment, and can offer a "创建房间" action in the title bar. initView builds the fragment list,
 * hands it to the pager adapter and ties the tab strip to the pager. On every resume the activity
 * asks the presenter whether a room exists. The presenter answers through isFoundRoomSuccess,
 * which decides whether the right-hand text is shown. Clicks on the back icon and that text both
 * arrive in onClick.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomCreateActivity;
import com.renvalor.qipao.util.utilcode.BarUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.ui.live.adapter.MyFragmentPagerAdapter;
import com.renvalor.xqipao.ui.room.contacts.MeManageRoomConacts;
import com.renvalor.qipao.ui.fragment0.roommy.roommycollect.RoomMyCollectFragment;
import com.renvalor.qipao.ui.fragment0.roommy.roommymanage.RoomMyManageFragment;
import com.renvalor.xqipao.ui.room.presenter.MeManageRoomPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房间
 */
@Route(path = "/me/MeRoomActivity", name = "我的聊天室")
public class MeRoomActivity extends BaseActivity<MeManageRoomPresenter> implements MeManageRoomConacts.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Tab labels, matched to fragmentList by index, so their order must follow the order in which
     * initView adds the fragments.
     */
    private String[] title = {"我管理的", "我收藏的"};
    private List<Fragment> fragmentList = new ArrayList<>();

    public MeRoomActivity() {
        super(R.layout.activity_me_room);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的聊天室");
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_ff));
        BarUtils.setStatusBarColor(this, Color.parseColor("#FF8890"), 0);
        // Manage fragment first, collect fragment second, so page 0 and page 1 line up with the
        // two labels in title.
        fragmentList.add(RoomMyManageFragment.Companion.newInstance(null));
        fragmentList.add(RoomMyCollectFragment.Companion.newInstance(null));
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentList, getSupportFragmentManager());
        viewpager.setAdapter(myFragmentPagerAdapter);
        // Runs after setAdapter, so the pager already has its pages when the tab strip builds one
        // tab per title; the title count must equal the page count.
        slidingtablayout.setViewPager(viewpager, title);
    }

    @Override
    protected MeManageRoomPresenter bindPresenter() {
        return new MeManageRoomPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in initView, so returning from
        // RoomCreateActivity queries again and refreshes the create action.
        MvpPre.isFoundRoom();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RoomCreateActivity.class));
                break;
        }
    }

    @Override
    public void isFoundRoomSuccess(String json) {
        // Only the exact string "1" hides the action. Any other reply, including an empty string,
        // shows "创建房间" in white, and a tap on it opens RoomCreateActivity.
        if (json.equals("1")) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText("创建房间");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void showLoadings() {

    }

    @Override
    public void disLoadings() {

    }
}

/*
 * Shows a user's profile page: a photo banner, name, online text, follow and fan counts, rank
 * badges and two tabbed fragment pages. initData builds the tab row and banner loader and asks the
 * presenter for the profile. The presenter answers through userInfoDataSuccess, which stores the
 * model and fills every view, or through followUserSuccess, which simply asks again. The stored
 * model is shared state, and the click handlers and banner listener that read it do nothing until
 * it is set. The tab row and the ViewPager keep each other on the same index from both directions.
 */
package com.renvalor.xqipao.ui.me.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoLeftFragment;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoRightFragment;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.util.utilcode.BarUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.UserInfoDataModel;
import com.renvalor.xqipao.data.XBannerImg;
import com.renvalor.xqipao.ui.ImageBrowseActivity;
import com.renvalor.xqipao.ui.live.adapter.MyFragmentPagerAdapter;
import com.renvalor.xqipao.ui.me.adapter.FriendTitleAdapter;
import com.renvalor.xqipao.ui.me.contacter.UserInfoxContacts;
import com.renvalor.xqipao.ui.me.presenter.UserInfoxPreesenter;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;
import com.renvalor.xqipao.utils.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reached through ARouter by this path; userId and emchatUsername are marked for ARouter's
 * Autowired injection and are passed unchanged to the presenter on every load.
 */
@Route(path = "/me/UserInfoxActivity", name = "个人信息")
public class UserInfoxActivity extends BaseActivity<UserInfoxPreesenter> implements UserInfoxContacts.View {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_nuick_name)
    TextView tvNuickName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ctlTitle)
    CollapsingToolbarLayout ctlTitle;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cl_content)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.ll_find_her)
    LinearLayout llFindHer;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_autograph)
    MarqueeTextView tvAutograph;
    @BindView(R.id.view_grade)
    GradeView viewGrade;
    @BindView(R.id.view_jue)
    JueView viewJue;

    /**
     * Holds the two tab titles and the selected index. It is created in initData and dereferenced
     * in setListener, so setListener must not run before initData.
     */
    private FriendTitleAdapter friendTitleAdapter;
    private MyFragmentPagerAdapter myPagerAdapter;
    /**
     * Reused on every profile load; after each userInfoDataSuccess it holds exactly two pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Autowired
    public String userId;
    @Autowired
    public String emchatUsername;


    /**
     * Null until the first userInfoDataSuccess and replaced whole on each reload; each click path
     * that reads it checks for null first.
     */
    private UserInfoDataModel userInfoDataModel;

    public UserInfoxActivity() {
        super(R.layout.activity_user_infox);
    }

    @Override
    protected void initData() {
        // Tab titles in pager order: index 0 matches UserInfoLeftFragment and index 1 matches
        // UserInfoRightFragment, which userInfoDataSuccess adds in that order.
        List<String> list = new ArrayList<>();
        list.add("资料");
        list.add("礼物墙");
        friendTitleAdapter = new FriendTitleAdapter(list);
        recyclerView.setAdapter(friendTitleAdapter);
        // The banner hands back each data item as model. The cast to XBannerImg holds because the
        // only banner data set here comes from getxBannerImgs.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                XBannerImg xBannerImg = (XBannerImg) model;
                ImageLoader.loadImage(UserInfoxActivity.this, (ImageView) view, xBannerImg.getImgUrl());
            }
        });
        // Starts the profile load; the result arrives in userInfoDataSuccess.
        MvpPre.userInfoData(userId, emchatUsername);

    }

    @Override
    protected void initView() {
        // The divider under the title bar is hidden, and the status bar is made fully transparent
        // with light-mode (dark) icons.
        viewLine.setVisibility(View.GONE);
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setAndroidNativeLightStatusBar(this, true);
        // Horizontal, so the two titles sit side by side as a tab strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void setListener() {
        super.setListener();
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Taps that arrive before the profile has loaded are ignored.
                if (userInfoDataModel == null) return;

                // With no photos the banner shows one placeholder page, so there is nothing to
                // browse. Otherwise position indexes straight into user_photo, because
                // getxBannerImgs keeps the list order; for example, tapping the third image opens
                // the browser at index 2.
                if (userInfoDataModel.getUser_photo() == null || userInfoDataModel.getUser_photo().size() == 0) {


                } else {
                    ImageBrowseActivity.start(UserInfoxActivity.this, position, userInfoDataModel.getUser_photo());
                }


            }
        });
        friendTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // When the page actually changes, onPageSelected sets the same index again.
                // Setting it here as well covers a tap on the tab that is already showing.
                viewPager.setCurrentItem(position);
                friendTitleAdapter.setIndewx(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a title.
                friendTitleAdapter.setIndewx(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected UserInfoxPreesenter bindPresenter() {
        return new UserInfoxPreesenter(this, this);
    }

    @Override
    public void showLoadings() {
        showLoading();
    }

    @Override
    public void disLoadings() {
        disLoading();
    }

    @Override
    public void userInfoDataSuccess(UserInfoDataModel userInfoDataModel) {
        // Stored first so the click handlers and banner listener see the new data.
        this.userInfoDataModel = userInfoDataModel;
        List<XBannerImg> xBannerImgs = getxBannerImgs(userInfoDataModel);
        banner.setBannerData(xBannerImgs);
        tvTime.setText(userInfoDataModel.getOnline_text());
        tvFansCount.setText(userInfoDataModel.getFans_count());
        tvFollowCount.setText(userInfoDataModel.getFollow_count());
        tvNuickName.setText(userInfoDataModel.getNickname());
        tvTitle.setText(userInfoDataModel.getNickname());
        // Cleared before refilling because this runs again after each follow change. Without the
        // clear the list would grow to 4, 6 and more pages. A new adapter is set each time, so the
        // pages are rebuilt from the fresh model; the pager starts again on page 0 without
        // onPageSelected, so the first tab is marked here.
        fragmentList.clear();
        // Both pages get the same Bundle, which holds the whole model plus the user id.
        Bundle args = new Bundle();
        args.putSerializable("bean", userInfoDataModel);
        args.putString("user_id", userInfoDataModel.getUser_id());
        fragmentList.add(UserInfoLeftFragment.Companion.newInstance(args));
        fragmentList.add(UserInfoRightFragment.Companion.newInstance(args));
        myPagerAdapter = new MyFragmentPagerAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        friendTitleAdapter.setIndewx(0);
        rlLoad.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        // On the user's own profile, chat and follow are hidden; this is decided by comparing with
        // the logged-in user's id.
        if (userInfoDataModel.getUser_id().equals(MyApplication.getInstance().user.getUser_id())) {
            ivChat.setVisibility(View.GONE);
            ivFollow.setVisibility(View.GONE);
        } else {
            ivChat.setVisibility(View.VISIBLE);
            ivFollow.setVisibility(View.VISIBLE);
            // Follow is a string flag: "0" shows image level 1 and any other value shows level 2.
            // The follow click reads the same flag to choose action 1 or 2, so the icon and the
            // action agree.
            if (userInfoDataModel.getFollow().equals("0")) {
                ivFollow.setImageLevel(1);

            } else {
                ivFollow.setImageLevel(2);
            }

        }
        // A room id of "0" hides the entry; otherwise the entry is shown. room_id drives the live
        // entry, and room_id_current drives the find-her row and its head picture.
        if (userInfoDataModel.getRoom_id().equals("0")) {
            tvLive.setVisibility(View.GONE);
        } else {
            tvLive.setVisibility(View.VISIBLE);
        }
        if (userInfoDataModel.getRoom_id_current().equals("0")) {
            llFindHer.setVisibility(View.GONE);
        } else {
            llFindHer.setVisibility(View.VISIBLE);
            ImageLoader.loadHead(this, riv, userInfoDataModel.getHead_picture());
        }
        // A null or empty signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(this.userInfoDataModel.getSignature())) {
            tvAutograph.setText("ta很赖什么都没留下");
        } else {
            tvAutograph.setText(this.userInfoDataModel.getSignature());
        }
        RankInfo rankInfo = this.userInfoDataModel.getRank_info();
        // For example, a rank id of 5 shows as "VIP 5".
        tvVip.setText("VIP " + rankInfo.getRank_id());

        viewGrade.setGrade(rankInfo.getRank_id(), rankInfo.getRank_name());
        viewJue.setJue(rankInfo.getNobility_id(), rankInfo.getNobility_name());
    }

    @Override
    public void followUserSuccess() {
        // Refetches the whole profile instead of patching the flag, so the follow icon and the
        // counts are rebuilt from the fresh result. This is why userInfoDataSuccess must cope with
        // being called many times.
        MvpPre.userInfoData(userId, emchatUsername);
    }

    /**
     * Chat, follow, live and find-her need the model and do nothing before it loads. iv_bak and
     * iv_back both close the screen.
     */
    @OnClick({R.id.iv_chat, R.id.iv_follow, R.id.tv_live, R.id.iv_back, R.id.ll_find_her, R.id.iv_bak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:
                if (userInfoDataModel != null) {
                    RankInfo rankInfo = userInfoDataModel.getRank_info();
                    // Opens chat by route, passing the peer's emchat username as userId, plus the
                    // nickname, avatar and rank info.
                    ARouter.getInstance().build("/home/ChatActivity").withString("userId", userInfoDataModel.getEmchat_username())
                            .withString("nickname", userInfoDataModel.getNickname()).withString("avatar",userInfoDataModel.getHead_picture())
                            .withSerializable("rankInfo", rankInfo).
                            navigation();
                }
                break;
            case R.id.iv_follow:
                if (userInfoDataModel != null) {
                    // Sends 1 when the flag is "0" and 2 otherwise; success comes back through
                    // followUserSuccess.
                    if (userInfoDataModel.getFollow().equals("0")) {
                        MvpPre.followUser(userInfoDataModel.getUser_id(), 1);
                    } else {
                        MvpPre.followUser(userInfoDataModel.getUser_id(), 2);
                    }
                }
                break;
            case R.id.tv_live:
                // Repeats the "0" rule that governs visibility, so a tap never opens a room whose
                // id is "0"; the find-her case below does the same with room_id_current.
                if (userInfoDataModel != null && !userInfoDataModel.getRoom_id().equals("0")) {
                    RoomActivity.start(this, userInfoDataModel.getRoom_id());
                }
                break;
            case R.id.iv_bak:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_find_her:
                if (userInfoDataModel != null && !userInfoDataModel.getRoom_id_current().equals("0")) {
                    RoomActivity.start(this, userInfoDataModel.getRoom_id_current());
                }
                break;
        }
    }

    /**
     * Never returns an empty list. With null or no photos it returns one placeholder entry so the
     * banner still has a page; otherwise it returns one entry per photo URL in list order, so
     * three URLs give pages 0 to 2.
     */
    @NotNull
    private List<XBannerImg> getxBannerImgs(UserInfoDataModel userInfoDataModel) {
        List<XBannerImg> xBannerImgs = new ArrayList<>();
        if (userInfoDataModel.getUser_photo() == null || userInfoDataModel.getUser_photo().size() == 0) {
            xBannerImgs.add(new XBannerImg(""));
        } else {
            for (String string : userInfoDataModel.getUser_photo()) {
                xBannerImgs.add(new XBannerImg(string));
            }
        }
        return xBannerImgs;
    }
}

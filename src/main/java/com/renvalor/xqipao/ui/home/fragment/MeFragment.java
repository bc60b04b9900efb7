/*
 * Shows the signed-in user's profile page: avatar, nickname, ID, friend, follow, fan and visit
 * counts, rank picture, grade and nobility badges, plus rows that open related screens. Each time
 * the fragment resumes it asks the presenter for user info, answered through userInfoSuccess,
 * which fills the views, caches the model for the copy action and pushes the rank info into the
 * application-wide user. The customer-service row asks the presenter for a contact id, answered
 * through serviceUserSuccess, which opens an external chat app.
 */
package com.renvalor.xqipao.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.fragment2.invitefriends.InviteFriendsActivity;
import com.renvalor.qipao.ui.fragment2.myinfo.MyInfoActivity;
import com.renvalor.qipao.ui.fragment2.setting.SettingActivity;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.view.BaseFragment;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.UserInfoModel;
import com.renvalor.xqipao.ui.home.contacts.MeContacts;
import com.renvalor.xqipao.ui.home.presenter.MePresenter;
import com.renvalor.xqipao.utils.CopyUtil;

public class MeFragment extends BaseFragment<MePresenter> implements MeContacts.View {

    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rl_auth)
    RelativeLayout rlAuth;
    @BindView(R.id.tv_friend_count)
    TextView tvFriendCount;

    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.tv_visit_count)
    TextView tvVisitCount;
    @BindView(R.id.rl_visit)
    RelativeLayout rlVisit;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.rl_go_friend)
    RelativeLayout rlGoFriend;
    @BindView(R.id.rl_dress_up)
    RelativeLayout rlDressUp;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_system_setting)
    RelativeLayout rlSystemSetting;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_problem)
    RelativeLayout rlProblem;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.view_jue)
    JueView jueView;
    @BindView(R.id.view_grade)
    GradeView gradeView;
    /**
     * Null until the first userInfoSuccess callback, then the latest fetched profile; the copy
     * action reads it.
     */
    private UserInfoModel mUserInfoModel;


    /**
     * Static factory so the title survives fragment re-creation through the argument bundle, where
     * it is stored under the key "title".
     */
    public static MeFragment newInstance(String title) {
        MeFragment fragment = new MeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected MePresenter bindPresenter() {
        return new MePresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        // The invite screen's only row was on the unshown twin tab (Index2Fragment); it is shown here.
        view.findViewById(R.id.rl_invite_friends).setOnClickListener(v -> startActivity(new Intent(mContext, InviteFriendsActivity.class)));
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for every annotated row; the tapped view's id picks the action, which either
     * starts an activity directly, navigates by route path, or calls the presenter.
     */
    @OnClick({R.id.riv, R.id.tv_copy, R.id.rl_auth, R.id.rl_go_friend, R.id.rl_follow, R.id.rl_fans, R.id.rl_visit, R.id.rl_dress_up, R.id.rl_wallet, R.id.rl_vip, R.id.rl_service, R.id.rl_system_setting, R.id.rl_problem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv://个人信息
                startActivity(new Intent(mContext, MyInfoActivity.class));
                break;
            case R.id.tv_copy://复制

                // Before the profile has loaded there is no user code, so a tap does nothing and
                // shows no toast.
                if (mUserInfoModel != null) {
                    CopyUtil.copy(mContext, mUserInfoModel.getUser_code());
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.rl_auth://认证资料
                ARouter.getInstance().build("/me/QualificationAuditActivity").navigation();
                break;
            // These three cases fall through, so the friends, fans and follow rows all open the
            // same friend screen.
            case R.id.rl_go_friend:

            case R.id.rl_fans:

            case R.id.rl_follow:
                ARouter.getInstance().build("/me/MeFriendActivity").navigation();
                break;
            case R.id.rl_visit://访问记录
                ARouter.getInstance().build("/me/LatelyVisitActivity").navigation();
                break;
            case R.id.rl_dress_up://我的妆扮
                ARouter.getInstance().build("/me/ShopActivity").navigation();
                break;

            case R.id.rl_wallet://我的钱包
                ARouter.getInstance().build("/me/MyWalletsActivity").navigation();
                break;
            case R.id.rl_vip://vip等级列表
                ARouter.getInstance().build("/me/GradeActivity").navigation();
                break;
            case R.id.rl_problem://帮助
                ARouter.getInstance().build("/me/HelpActivity").navigation();
                break;
            case R.id.rl_service://客服
                // Only requests the contact id here; the chat itself is opened later in
                // serviceUserSuccess.
                MvpPre.serviceUser();
                break;
            case R.id.rl_system_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    @Override
    public void onResume() {
        // Fetching on every resume rather than once in initData refreshes the counts and rank
        // after returning from any screen opened here, such as the wallet or dress-up screen.
        super.onResume();
        MvpPre.userInfo();
    }

    @Override
    public void userInfoSuccess(UserInfoModel mUserInfoModel) {
        this.mUserInfoModel = mUserInfoModel;
        ImageLoader.loadHead(mContext, riv, mUserInfoModel.getHead_picture());
        tvNickName.setText(mUserInfoModel.getNickname());
        tvId.setText("ID: " + mUserInfoModel.getUser_code());
        tvFriendCount.setText(mUserInfoModel.getFriend_count());
        tvFollowCount.setText(mUserInfoModel.getFollow_count());
        tvFansCount.setText(mUserInfoModel.getFans_count());
        tvVisitCount.setText(mUserInfoModel.getVisit_count());
        RankInfo rankInfo = mUserInfoModel.getRank_info();
        // Without a rank picture the image is set to GONE, so it takes no layout space instead of
        // leaving an empty gap.
        if (!TextUtils.isEmpty(rankInfo.getPicture())) {
            ivPicture.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, ivPicture, rankInfo.getPicture());
        } else {
            ivPicture.setVisibility(View.GONE);
        }
        gradeView.setGrade(rankInfo.getRank_id(), rankInfo.getRank_name());
        jueView.setJue(rankInfo.getNobility_id(), rankInfo.getNobility_name());
        // Copies only the rank info into the shared user held by the application and stores it
        // back through setUser, so other screens reading that user see the new rank.
        UserBean user = MyApplication.getInstance().user;
        user.setRank_info(mUserInfoModel.getRank_info());
        MyApplication.getInstance().setUser(user);
    }

    @Override
    public void showLoadings() {

    }

    @Override
    public void serviceUserSuccess(String qq) {
        // Builds a chat deep link from the returned id; if no installed app handles that scheme,
        // startActivity throws ActivityNotFoundException, which lands in this catch and shows a
        // toast asking the user to install the chat app.
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.showShort("请先安装QQ");
        }
    }

    @Override
    public void disLoadings() {

    }
}

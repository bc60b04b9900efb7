package com.renvalor.xqipao.ui.room.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment1.trans.TransEaseChatFragment;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.data.FaceBean;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.ui.game.activity.CatFishingActivity;
import com.renvalor.xqipao.utils.LogUtils;
import com.renvalor.xqipao.utils.view.room.DefaultWheatHostView;
import com.renvalor.xqipao.utils.view.room.DefaultWheatView;

import java.util.List;

/**
 * Room screen with eight regular seats (pits "1" to "8") and one host seat (pit "9"). Per-seat
 * updates are routed to the matching seat view, and chat actions go to the child chat fragment.
 */
public class EmotionRoomFragment extends BaseRoomFragment implements DefaultWheatHostView.DefaultWheatHostViewOnClickListener, DefaultWheatView.DefaultWheatOnClickListener {

    private static final String TAG = EmotionRoomFragment.class.getName();
    @BindView(R.id.iv_external_release)
    ImageView ivExternalRelease;
    @BindView(R.id.iv_qiu_game)
    ImageView ivQiuGame;
    @BindView(R.id.df_wheat1)
    DefaultWheatView dfWheat1;
    @BindView(R.id.df_wheat2)
    DefaultWheatView dfWheat2;
    @BindView(R.id.df_wheat3)
    DefaultWheatView dfWheat3;
    @BindView(R.id.df_wheat4)
    DefaultWheatView dfWheat4;
    @BindView(R.id.df_wheat5)
    DefaultWheatView dfWheat5;
    @BindView(R.id.df_wheat6)
    DefaultWheatView dfWheat6;
    @BindView(R.id.df_wheat7)
    DefaultWheatView dfWheat7;
    @BindView(R.id.df_wheat8)
    DefaultWheatView dfWheat8;
    @BindView(R.id.tv_def_contribution_num)
    TextView tvDefContributionNum;
    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.dwhv_host)
    DefaultWheatHostView dwhvHost;
    @BindView(R.id.iv_mores)
    ImageView ivMores;
    @BindView(R.id.iv_wheat)
    ImageView ivWheat;
    @BindView(R.id.iv_emoj)
    ImageView ivEmoj;
    @BindView(R.id.tv_mic_up)
    TextView tvMicUp;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.rl_public_screen)
    RelativeLayout rlPublicScreen;
    @BindView(R.id.iv_mesg)
    ImageView ivMesg;

    public static EmotionRoomFragment newInstance() {
        return new EmotionRoomFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        // Each seat view forwards its clicks only after this fragment is registered as its
        // listener.
        dwhvHost.setmDefaultWheatHostViewOnClickListener(this);
        dfWheat1.setmDefaultWheatOnClickListener(this);
        dfWheat2.setmDefaultWheatOnClickListener(this);
        dfWheat3.setmDefaultWheatOnClickListener(this);
        dfWheat4.setmDefaultWheatOnClickListener(this);
        dfWheat5.setmDefaultWheatOnClickListener(this);
        dfWheat6.setmDefaultWheatOnClickListener(this);
        dfWheat7.setmDefaultWheatOnClickListener(this);
        dfWheat8.setmDefaultWheatOnClickListener(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound. Every action goes through mRoomFragmentListener.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_emotion;
    }

    @Override
    public void showLoadings() {

    }

    @Override
    public void disLoadings() {

    }

    /**
     * A null huoseInfo means the current user holds no seat. The client role and local mute are
     * reapplied on every call, so a repeated call restores the state the seat data implies.
     */
    @Override
    public void setUserData(HousePitBean huoseInfo, String count, int role, boolean stayHost) {
        if (huoseInfo == null) {//没有上麦
            tvMicUp.setText("上麦");
            ivWheat.setVisibility(View.GONE);
            ivQiuGame.setVisibility(View.GONE);
            mRoomFragmentListener.muteLocalAudioStream(true);//关闭自己的音频
            mRoomFragmentListener.setClientRole(2);//观众
        } else {
            mRoomFragmentListener.setClientRole(1);//主播
            tvMicUp.setText("下麦");
            ivWheat.setVisibility(View.VISIBLE);
            // shutup "1" is checked before voice, but both it and voice "0" mute locally. Audio
            // opens only when neither holds.
            if (huoseInfo.getShutup().equals("1")) {//是否静麦
                ivWheat.setImageLevel(1);
                mRoomFragmentListener.muteLocalAudioStream(true);//关闭自己的音频

            } else if (huoseInfo.getVoice().equals("0")) {
                ivWheat.setImageLevel(1);
                mRoomFragmentListener.muteLocalAudioStream(true);//关闭自己的音频

            } else {
                ivWheat.setImageLevel(0);
                mRoomFragmentListener.muteLocalAudioStream(false);//打开自己的音频

            }


            // The ball game icon is shown only while seated and when getShowBallGame() returns 1.
            // Otherwise this call leaves its visibility as it was, except when unseated, where it
            // is always hidden.
            if (mRoomFragmentListener != null && mRoomFragmentListener.getShowBallGame() == 1) {
                ImageLoader.loadImage(mContext, ivQiuGame, "https://cdn.example/images/qiu.gif");
                ivQiuGame.setVisibility(View.VISIBLE);
            }
        }

        // Roles 1 and 2 always see the more button. Other roles see it only when stayHost is true.
        if (role == 1 || role == 2) {
            ivMores.setVisibility(View.VISIBLE);

        } else {
            if (stayHost) {
                ivMores.setVisibility(View.VISIBLE);

            } else {
                ivMores.setVisibility(View.GONE);

            }
        }


        // A count of exactly "1" hides the counter, and any other value shows it. count must not
        // be null.
        if (count.equals("1")) {
            tvCount.setVisibility(View.GONE);

        } else {
            tvCount.setVisibility(View.VISIBLE);

        }

    }

    @OnClick(R.id.iv_mesg)
    public void onMesg() {
        mRoomFragmentListener.sendMesg();
    }

    @Override
    public void defaultWheatHostViewAdd(String pit) {
        // Host seat click. Only roles 1 and 2 act: wheat "1" takes the seat directly, and any
        // other value joins the waiting queue. Other roles get no response.
        if (mRoomFragmentListener.getRole() == 1 || mRoomFragmentListener.getRole() == 2) {
            if (mRoomFragmentListener.getWheat().equals("1")) {
                mRoomFragmentListener.applyWheat(pit);//正常上麦

            } else {
                mRoomFragmentListener.applyWheatWait(pit);

            }
        }
    }

    @Override
    public void defaultWheatHostViewLock(String pit) {

    }

    @Override
    public void defaultWheatHostViewHeadPicture(String userId) {
        mRoomFragmentListener.getRoomUserInfo(userId);

    }

    @Override
    public void add(String pit) {
        // Regular seat click. With stayHost set, this opens the seat settings instead of taking
        // the seat. Otherwise wheat "1" takes it directly. In the other mode, queueing is allowed
        // only while someone is hosting, and a toast is shown otherwise.
        if (mRoomFragmentListener.isStayHost()) {
            if (mRoomFragmentListener != null) {
                mRoomFragmentListener.showRoomWheat(pit);
            }
        } else {
            if (mRoomFragmentListener.getWheat().equals("1")) {
                mRoomFragmentListener.applyWheat(pit);//正常上麦
            } else {
                if (mRoomFragmentListener.isHostPeople()) {//判断现在是否有人主持
                    mRoomFragmentListener.applyWheatWait(pit);
                } else {
                    ToastUtils.showShort("当前房间暂无主持人");
                }
            }
        }
    }

    /**
     * No role check is made here, so any user who can click a seat's lock opens its settings.
     */
    @Override
    public void lock(String pit) {
        //打开各个麦位的设置
        mRoomFragmentListener.showRoomWheat(pit);
    }

    @Override
    public void headPicture(String userId) {
        mRoomFragmentListener.getRoomUserInfo(userId);
    }

    /**
     * The raw list is treated as HousePitBean items, so an element of any other type throws
     * ClassCastException during the loop. Pit numbers outside "1" to "9" are skipped. Seats
     * missing from the list keep their previous data.
     */
    @Override
    public void setWheatData(List huoseInfo, int xqipao) {
        List<HousePitBean> Data = huoseInfo;
        for (HousePitBean huosePitBean : Data) {
            switch (huosePitBean.getPit_number()) {
                case "1":
                    dfWheat1.setData(huosePitBean);
                    dfWheat1.setXonDongShow(xqipao);
                    break;
                case "2":
                    dfWheat2.setData(huosePitBean);
                    dfWheat2.setXonDongShow(xqipao);
                    break;
                case "3":
                    dfWheat3.setData(huosePitBean);
                    dfWheat3.setXonDongShow(xqipao);
                    break;
                case "4":
                    dfWheat4.setData(huosePitBean);
                    dfWheat4.setXonDongShow(xqipao);
                    break;
                case "5":
                    dfWheat5.setData(huosePitBean);
                    dfWheat5.setXonDongShow(xqipao);
                    break;
                case "6":
                    dfWheat6.setData(huosePitBean);
                    dfWheat6.setXonDongShow(xqipao);
                    break;
                case "7":
                    dfWheat7.setData(huosePitBean);
                    dfWheat7.setXonDongShow(xqipao);
                    break;
                case "8":
                    dfWheat8.setData(huosePitBean);
                    dfWheat8.setXonDongShow(xqipao);
                    break;
                case "9":
                    dwhvHost.setData(huosePitBean);
                    dwhvHost.setXonDongShow(xqipao);
                    break;
            }
        }

    }

    /**
     * replace drops any chat fragment already in the public screen container, so calling this
     * again swaps in a new chat room. commitAllowingStateLoss lets this run after state is saved
     * without throwing, but the change can then be lost on restore.
     */
    @Override
    public void addChatRoom(String chatroomId) {
        mTransEaseChatFragment = TransEaseChatFragment.newInstance(chatroomId);
        getChildFragmentManager().beginTransaction().replace(R.id.rl_public_screen, mTransEaseChatFragment).commitAllowingStateLoss();
        LogUtils.e(TAG, "聊天室加载完成");
    }

    /**
     * This method and the send methods below that have no null check need addChatRoom to have run
     * first. The guarded ones silently do nothing until then.
     */
    @Override
    public void sendMesg(String operationType, int meilijia) {
        mTransEaseChatFragment.sendText(operationType, meilijia);
    }

    @Override
    public void sendActionMessage(String actionType) {
        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.sendActionMessage(actionType);
        }
    }

    @Override
    public void sendOperationMessage(String operationType) {
        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.sendOperationMessage(operationType);
        }
    }

    @Override
    public void sendOpenGameQiuMsg(String gameId, String gameName, String maxAmount, String nickname, String headImg) {
        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.sendOpenGameQiuMessage(gameId, gameName, maxAmount, nickname, headImg);
        }
    }

    @Override
    public void sendStartGameCmdMsg(String gameId) {

        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.sendStartGameCmdMessage(gameId);
        }
    }

    @Override
    public void sendOverGameCmdMsg(String gameId) {

        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.sendOverGameCmdMessage(gameId);
        }
    }

    /**
     * Matches on the pit string, with "9" as the host seat. Other values are ignored. A null pit
     * throws in the string switch.
     */
    @Override
    public void setExpression(FaceBean bean) {
        switch (bean.getPit()) {
            case "9":
                dwhvHost.setExpression(bean);
                return;
            case "1":
                dfWheat1.setExpression(bean);
                return;
            case "2":
                dfWheat2.setExpression(bean);
                return;
            case "3":
                dfWheat3.setExpression(bean);
                return;
            case "4":
                dfWheat4.setExpression(bean);
                return;
            case "5":
                dfWheat5.setExpression(bean);
                return;
            case "6":
                dfWheat6.setExpression(bean);
                return;
            case "7":
                dfWheat7.setExpression(bean);
                return;
            case "8":
                dfWheat8.setExpression(bean);
                return;
            default:
                return;
        }
    }

    @Override
    public void setMaiXu(String count) {
        tvCount.setText(count);
    }

    @Override
    public void leaveChatRoom() {
        if (mTransEaseChatFragment != null) {
            mTransEaseChatFragment.leaveChatRoom();
        }
    }

    @Override
    public void sendWelcomeMessage(String nickname) {
        mTransEaseChatFragment.sendWelcomeMessage(nickname);
    }

    @Override
    public void sendGreetingMessage(String nickname) {
        mTransEaseChatFragment.sendGreetingMessage(nickname);
    }

    @Override
    public void sendOfficialNoticeMessage(String nickname) {
        mTransEaseChatFragment.sendOfficialNoticeMessage(nickname);
    }

    @Override
    public void sendText(String operationType, int meilijia) {
        mTransEaseChatFragment.sendText(operationType, meilijia);
    }

    @Override
    public void sendEmojiMessage(String emojiId, String emojiName, String imageUrl, String username, String avatar, boolean isDynamic) {
        mTransEaseChatFragment.sendEmojiMessage(emojiId, emojiName, imageUrl, username, avatar, isDynamic);
    }

    @Override
    public void sendDrawMessage(String nickname) {
        mTransEaseChatFragment.sendDrawMessage(nickname);
    }

    @Override
    public void sendGiftMessage(String giftId, String giftName, String giftUrl, String num, String username, String avatar, String hostUsername, String hostAvatar) {
        mTransEaseChatFragment.sendGiftMessage(giftId, giftName, giftUrl, num, username, avatar, hostUsername, hostAvatar);
    }

    /**
     * Takes the seat number as an int, with the same mapping as the string-keyed methods: 9 is the
     * host and 1 to 8 are the regular seats.
     */
    @Override
    public void showGift(int giftTransit, String url) {
        switch (giftTransit) {
            case 1:
                dfWheat1.showGift(url);
                return;
            case 2:
                dfWheat2.showGift(url);
                return;
            case 3:
                dfWheat3.showGift(url);
                return;
            case 4:
                dfWheat4.showGift(url);
                return;
            case 5:
                dfWheat5.showGift(url);
                return;
            case 6:
                dfWheat6.showGift(url);
                return;
            case 7:
                dfWheat7.showGift(url);
                return;
            case 8:
                dfWheat8.showGift(url);
                return;
            case 9:
                dwhvHost.showGift(url);
                return;
            default:
                return;
        }
    }

    @Override
    public void showView() {
        relativeLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void setContribution(String contribution) {
        tvDefContributionNum.setText(contribution);
    }

    /**
     * position must parse as an integer, or Integer.valueOf throws NumberFormatException. Numbers
     * outside 1 to 9 are ignored, as in overGame and openGame.
     */
    @Override
    public void showGame(String position) {
        switch (Integer.valueOf(position)) {
            case 9:
                dwhvHost.startGame();
                return;
            case 1:
                dfWheat1.startGame();
                return;
            case 2:
                dfWheat2.startGame();
                return;
            case 3:
                dfWheat3.startGame();
                return;
            case 4:
                dfWheat4.startGame();
                return;
            case 5:
                dfWheat5.startGame();
                return;
            case 6:
                dfWheat6.startGame();
                return;
            case 7:
                dfWheat7.startGame();
                return;
            case 8:
                dfWheat8.startGame();
                return;
            default:
                return;
        }
    }


    @Override
    public void overGame(String position) {
        switch (Integer.valueOf(position)) {
            case 9:
                dwhvHost.overGame();
                return;
            case 1:
                dfWheat1.overGame();
                return;
            case 2:
                dfWheat2.overGame();
                return;
            case 3:
                dfWheat3.overGame();
                return;
            case 4:
                dfWheat4.overGame();
                return;
            case 5:
                dfWheat5.overGame();
                return;
            case 6:
                dfWheat6.overGame();
                return;
            case 7:
                dfWheat7.overGame();
                return;
            case 8:
                dfWheat8.overGame();
                return;
            default:
                return;
        }
    }

    @Override
    public void openGame(String position, String bet, String peopleNum, String gameId) {
        switch (Integer.valueOf(position)) {
            case 9:
                dwhvHost.openGame(bet, peopleNum, gameId);
                return;
            case 1:
                dfWheat1.openGame(bet, peopleNum, gameId);
                return;
            case 2:
                dfWheat2.openGame(bet, peopleNum, gameId);
                return;
            case 3:
                dfWheat3.openGame(bet, peopleNum, gameId);
                return;
            case 4:
                dfWheat4.openGame(bet, peopleNum, gameId);
                return;
            case 5:
                dfWheat5.openGame(bet, peopleNum, gameId);
                return;
            case 6:
                dfWheat6.openGame(bet, peopleNum, gameId);
                return;
            case 7:
                dfWheat7.openGame(bet, peopleNum, gameId);
                return;
            case 8:
                dfWheat8.openGame(bet, peopleNum, gameId);
                return;
            default:
                return;
        }
    }

    @OnClick(R.id.iv_emoj)
    public void onEmoj() {
        mRoomFragmentListener.onEmoj();
    }

    /**
     * Tapping again while seated leaves the seat. An empty pit asks for no particular seat, and
     * "9" targets the host seat. Roles 1 and 2 take it when nobody is hosting.
     */
    @OnClick(R.id.tv_mic_up)
    public void upWheat() {
        if (!mRoomFragmentListener.isWheat()) {
            if (mRoomFragmentListener.getWheat().equals("1")) {
                // In direct mode, other roles are refused with a toast when there is no host. In
                // waiting mode below, they still queue with an empty pit.
                if (mRoomFragmentListener.isHostPeople()) {//判断现在是否有人主持
                    mRoomFragmentListener.applyWheat("");//正常上麦
                } else {//没有主持人
                    if (mRoomFragmentListener.getRole() == 1 || mRoomFragmentListener.getRole() == 2) {
                        mRoomFragmentListener.applyWheat("9");//上主麦
                    } else {
                        ToastUtils.showShort("当前房间暂无主持人");
                    }

                }
            } else {//申请麦位等待
                if (mRoomFragmentListener.isHostPeople()) {//判断现在是否有人主持
                    mRoomFragmentListener.applyWheatWait("");

                } else {
                    if (mRoomFragmentListener.getRole() == 1 || mRoomFragmentListener.getRole() == 2) {
                        mRoomFragmentListener.applyWheatWait("9");//上主麦

                    } else {
                        mRoomFragmentListener.applyWheatWait("");
                    }

                }

            }
        } else {
            mRoomFragmentListener.downWheat();
        }
    }

    /**
     * Order matters here. The icon level and the mute call both use the flag's value from before
     * the flip, so each click sends the opposite value of the previous click.
     */
    @OnClick(R.id.iv_external_release)
    public void equipmentMute() {
        if (externalRelease) {
            ivExternalRelease.setImageLevel(1);
        } else {
            ivExternalRelease.setImageLevel(0);
        }
        mRoomFragmentListener.muteAllRemoteAudioStreams(externalRelease);
        externalRelease = !externalRelease;
    }

    /**
     * The closedWheat request goes out only while the shutup flag is false. A toast is shown
     * otherwise.
     */
    @OnClick(2131296774)
    public void closedWheat() {
        if (!shutup) {
            mRoomFragmentListener.closedWheat();
        } else {
            ToastUtils.showShort("您已经被禁麦");
        }
    }

    @OnClick(R.id.iv_mores)

    public void showMores() {

        // showRoomMore gets 1 for roles 1 and 2 and 0 for everyone else.
        if (mRoomFragmentListener.getRole() == 2 || mRoomFragmentListener.getRole() == 1) {
            mRoomFragmentListener.showRoomMore(1);

        } else {
            mRoomFragmentListener.showRoomMore(0);
        }
    }

    @OnClick(R.id.iv_game)

    public void kittyGame() {
        Intent intent = new Intent(mContext, CatFishingActivity.class);
        // Uses request code 0, so any result handling must key on that code.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.iv_gift)

    public void gift() {
        // A null target with an empty second argument opens gifting with no recipient preselected.
        mRoomFragmentListener.givingGifts(null, "");
    }

    @OnClick(R.id.tv_auction)

    public void paiMai() {
        mRoomFragmentListener.rowWheat();
    }

    @OnClick(R.id.iv_qiu_game)

    public void qiuGame() {
        mRoomFragmentListener.startQiuGame();
    }
}

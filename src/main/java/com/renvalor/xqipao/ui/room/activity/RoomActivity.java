/*
 * Runs one voice chat room screen: it checks access to a room, enters it, and draws nine seats,
 * the header and a public chat from each WheatModel snapshot. User actions go to the presenter
 * (MvpPre). Its success callbacks tell the rest of the room through WebSocketUtils and post a line
 * to the chat fragment. Socket messages with code 2001 and EventBus events arrive on the main
 * thread, and most of them feed the same setRoomEnterSuccess redraw, which refreshes mWheatModel,
 * wheat and the user's own seat state. Entry runs initView, initData, roomAuth, then getRoomEnter;
 * leaving calls quit, and quitSuccess closes the screen.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3;
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean;
import com.renvalor.qipao.ui.fragment1.trans.TransEaseChatFragment;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.util.utilcode.BarUtils;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.EmojiModel;
import com.renvalor.xqipao.data.FaceBean;
import com.renvalor.xqipao.data.FullGiftBean;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.RoomAuthModel;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.data.RoomGameBean;
import com.renvalor.xqipao.data.RoomGiftBean;
import com.renvalor.xqipao.data.RoomInfoModel;
import com.renvalor.xqipao.data.WebSockerModel;
import com.renvalor.xqipao.data.WheatModel;
import com.renvalor.xqipao.data.even.EaseInitEvent;
import com.renvalor.xqipao.data.even.EaseMesgEvent;
import com.renvalor.xqipao.data.even.MusicDelEvent;
import com.renvalor.xqipao.data.even.RoomAddAminEvent;
import com.renvalor.xqipao.data.even.RoomFinshEvent;
import com.renvalor.xqipao.data.even.RoomUpdataEvent;
import com.renvalor.xqipao.data.even.WebSocketEvent;
import com.renvalor.xqipao.ui.game.activity.CatFishingActivity;
import com.renvalor.xqipao.ui.live.activity.RankingListActivity;
import com.renvalor.xqipao.ui.room.contacts.BlindDateRoomContacts;
import com.renvalor.xqipao.ui.room.fragment.RoomGiftFragment;
import com.renvalor.xqipao.ui.room.fragment.RoomUserGiftFragment;
import com.renvalor.xqipao.ui.room.presenter.BlindDateRoomPresenter;
import com.renvalor.xqipao.utils.LogUtils;
import com.renvalor.xqipao.utils.RoomPlug;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.renvalor.xqipao.utils.dialog.RoomPasswordDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomExitDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomTakeDialog;
import com.renvalor.xqipao.utils.popupwindow.RoomMorePopupWindow;
import com.renvalor.xqipao.utils.view.room.DefaultWheatHostView;
import com.renvalor.xqipao.utils.view.room.DefaultWheatView;
import com.renvalor.xqipao.utils.view.room.FullGiftServiceView;
import com.renvalor.xqipao.utils.view.room.FullServiceView;
import com.renvalor.xqipao.utils.view.room.RoomHeadView;
import com.renvalor.xqipao.utils.view.room.animation.ItemRoomGiftBean;
import com.renvalor.xqipao.utils.view.room.animation.RoomGiftView;
import com.renvalor.xqipao.utils.view.room.animation.SvgaAnimationView;
import com.renvalor.xqipao.utils.view.room.animation.UserIntoView;
import com.renvalor.xqipao.utils.view.room.animation.UserJoinRoomBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Seats are keyed by pit number strings: "1" to "8" map to dfWheat1 to dfWheat8 and "9" maps to
 * the host seat dwhvHost. Every switch on a pit number in this class uses that mapping, and any
 * other value is ignored.
 */
public class RoomActivity extends BaseActivity<BlindDateRoomPresenter> implements BlindDateRoomContacts.View, RoomHeadView.RoomHeadViewClickListener,
        DefaultWheatView.DefaultWheatOnClickListener, DefaultWheatHostView.DefaultWheatHostViewOnClickListener,
        FullServiceView.OnFullServiceViewListener, FullGiftServiceView.OnFullGiftServiceViewListener,
        RoomPasswordDialog.RoomPasswordListener, FragmentRoomDetailGift3.OnFragmentInteractionListener {

    /**
     * Shows the apply (queue) count from house_user; setRoomEnterSuccess makes it visible only to
     * the host or an admin, and only while the room's seat mode is not "1".
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * The label is switched by setPersonalData between the go-on-mic and go-off-mic texts; the
     * click handler decides between applying and leaving from the current seat, not from the
     * label.
     */
    @BindView(R.id.btn_mic_up)
    Button btnMicUp;
    /**
     * Image level 0 means remote audio plays and level 1 means it is muted; kept in step with
     * externalRelease by the click handler.
     */
    @BindView(R.id.iv_external_release)
    ImageView ivExternalReleas;
    /**
     * Visible only while the user holds a seat; level 1 shows a muted mic and level 0 an open one,
     * as set in setPersonalData.
     */
    @BindView(R.id.iv_wheat)
    ImageView ivWheat;
    @BindView(R.id.tv_def_contribution_num)
    TextView tvDefContributionNum;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_roomheadview)
    RoomHeadView roomHeadView;
    @BindView(R.id.userintoview)
    UserIntoView userIntoView;
    /**
     * The seat fields are bound by id, so dfWheatN is always the view for pit number "N" even
     * though they are declared out of order.
     */
    @BindView(R.id.df_wheat1)
    DefaultWheatView dfWheat1;
    @BindView(R.id.df_wheat2)
    DefaultWheatView dfWheat2;
    @BindView(R.id.df_wheat4)
    DefaultWheatView dfWheat4;
    @BindView(R.id.df_wheat3)
    DefaultWheatView dfWheat3;
    @BindView(R.id.df_wheat5)
    DefaultWheatView dfWheat5;
    @BindView(R.id.df_wheat6)
    DefaultWheatView dfWheat6;
    @BindView(R.id.df_wheat7)
    DefaultWheatView dfWheat7;
    @BindView(R.id.df_wheat8)
    DefaultWheatView dfWheat8;
    /**
     * The host seat, drawn from the pit with number "9".
     */
    @BindView(R.id.dwhv_host)
    DefaultWheatHostView dwhvHost;
    @BindView(R.id.fullserviceview)
    FullServiceView fullServiceView;
    @BindView(R.id.fullgiftserviceview)
    FullGiftServiceView fullGiftServiceView;
    @BindView(R.id.roomgiftview)
    RoomGiftView roomGiftView;
    @BindView(R.id.svgaanimationview)
    SvgaAnimationView svgaAnimationView;
    @BindView(R.id.iv_mores)
    ImageView ivMores;
    /**
     * Room background; falls back to a bundled drawable when the snapshot has no bg_picture.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Hidden while a room loads and shown by setRoomEnterSuccess; onNewIntent hides it again while
     * it switches rooms.
     */
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_ranking)
    LinearLayout llRanking;

    /**
     * Read from the "roomId" intent extra in initData; stays "" until then, and every presenter
     * and socket call uses the current value.
     */
    private String roomId = "";
    /**
     * Remembered from the password dialog; reused for later entries when no password is asked, and
     * passed to RoomInfoActivity.
     */
    private String password = "";
    /**
     * Read once at construction and again in initData; the kickOutRoom message compares otherUser
     * against it to decide whether this user was removed.
     */
    private String userID = MyApplication.getInstance().user.getUser_id();
    private TransEaseChatFragment transEaseChatFragment;
    /**
     * Latest room snapshot; null until the first successful entry, and click handlers return early
     * while it is null.
     */
    private WheatModel mWheatModel;
    private RoomExitDialog roomExitDialog;
    private RoomPasswordDialog roomPasswordDialog;
    /**
     * Set only when a snapshot carries extra_info; the setManager and deleteManager messages flip
     * its manager flag in place.
     */
    private RoomExtraModel mRoomExtraModel;
    /**
     * True means remote audio is playing, so the next tap on the speaker icon mutes it.
     */
    private boolean externalRelease = true;
    /**
     * Seat mode of the room: "1" lets users take a seat directly with applyWheat, any other value
     * sends them through the queue with applyWheatWait. Overwritten from house_user on every
     * redraw.
     */
    private String wheat = "1";
    /**
     * Blocks the chat input when true; set from the seat's banned flag and reset to false whenever
     * the user holds no seat.
     */
    private boolean isBanned = false;
    private RoomTakeDialog roomTakeDialog;
    private RoomUserGiftFragment roomUserGiftFragment;
    private RoomGiftFragment roomGiftFragment;
    private RoomMorePopupWindow roomMorePopupWindow;
    /**
     * Follows onResume and onPause, so the full-server banners for refresh1 and refresh2 are only
     * shown while the screen is in front.
     */
    private boolean isShow = true;

    //    延迟把表情的随机结果发到公屏
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only arg1 0 is handled: the bundle's random_num, a digit from 0 to 7 chosen in
            // selectExpressionSuccess, is posted to chat as a draw message. transEaseChatFragment
            // must exist when the delayed message runs.
            switch (msg.arg1) {
                case 0:
                    Bundle bundle = msg.getData();
                    transEaseChatFragment.sendDrawMessage(bundle.getString("random_num"));
                    break;
            }
        }
    };

    /**
     * Static reference to the instance that last ran initView.
     */
    public static RoomActivity roomActivityInstance;

    public RoomActivity() {
        // BaseActivity inflates this layout; the ButterKnife fields above are bound against it.
        super(R.layout.activity_blind_date_room);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing RoomActivity forward instead of stacking a
     * second one, so a request for another room reaches onNewIntent.
     */
    public static void start(Activity context, String roomId) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A switch happens only when the new id is non-empty and differs. For example, sitting in
        // room "A" and starting "B" hides the content, shows the title bar, leaves "A" with
        // destructionRoom, then stores the intent so initData reads "B". The same id or an empty
        // one just resumes the current room.
        MyApplication.getInstance().isShow = true;
        String newRoomId = intent.getStringExtra("roomId");
        if (!roomId.equals(newRoomId) && !TextUtils.isEmpty(newRoomId)) {
            rlContent.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            // Must run before setIntent and initData, because initData overwrites the roomId field
            // with the new room; quit type 2 keeps quitSuccess from finishing this activity.
            destructionRoom(roomId);
            MyApplication.getInstance().isShow = true;
            setIntent(intent);
            initData();
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void initView() {
        // Runs once per instance: EventBus registration is paired with the unregister in
        // onDestroy, and the socket is set up before any joinGroup call.
        MyApplication.getInstance().isShow = true;
        roomActivityInstance = this;
        EventBus.getDefault().register(this);
        WebSocketUtils.getInstance().initSocket();
        BarUtils.setStatusBarAlpha(this, 0);  //设置状态栏全透明
        BarUtils.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        // Reruns on every room switch; setting the listeners again is harmless. It ends with
        // roomAuth, whose answer comes back in roomAuthSuccess or roomAuthFail.
        roomId = getIntent().getStringExtra("roomId");
        ivExternalReleas.setImageLevel(0);
        userID = MyApplication.getInstance().user.getUser_id();
        dwhvHost.setmDefaultWheatHostViewOnClickListener(this);
        dfWheat1.setmDefaultWheatOnClickListener(this);
        dfWheat2.setmDefaultWheatOnClickListener(this);
        dfWheat3.setmDefaultWheatOnClickListener(this);
        dfWheat4.setmDefaultWheatOnClickListener(this);
        dfWheat5.setmDefaultWheatOnClickListener(this);
        dfWheat6.setmDefaultWheatOnClickListener(this);
        dfWheat7.setmDefaultWheatOnClickListener(this);
        dfWheat8.setmDefaultWheatOnClickListener(this);
        roomHeadView.setmRoomHeadViewClickListener(this);
        MvpPre.roomAuth(roomId);
    }

    @Override
    public void roomAuthSuccess(RoomAuthModel roomAuthModel) {
        // Status "0" enters with no password. Status "1" enters with the stored password when
        // is_password is "0", otherwise it asks for one. Any other status shows the server's
        // message and closes the screen.
        if (roomAuthModel.getStatus().equals("0")) {
            MvpPre.getRoomEnter(roomId, "");
        } else if (roomAuthModel.getStatus().equals("1")) {
            if (roomAuthModel.getIs_password().equals("0")) {
                MvpPre.getRoomEnter(roomId, password);
            } else {
                // A new dialog is built each time; it is dismissed in setRoomExtra once entry
                // succeeds, and its listener calls setRoomPassword or onCancel.
                roomPasswordDialog = new RoomPasswordDialog(this);
                roomPasswordDialog.addRoomPasswordListener(this);
                roomPasswordDialog.show();
            }
        } else {
            ToastUtils.showShort(roomAuthModel.getMessage());
            finish();
        }
    }

    @Override
    public void roomAuthFail() {
        // Shows a network error toast and closes the room when the access check itself fails.
        ToastUtils.showShort("网络错误");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    /**
     * Called from setRoomEnterSuccess whenever a snapshot carries extra_info. Each call reloads
     * presenter data, joins the socket group, replaces the chat fragment and publishes the
     * now-playing cover, name and id on MyApplication.
     */
    public void setRoomExtra(RoomExtraModel model) {
        if (roomPasswordDialog != null) {
            roomPasswordDialog.dismiss();
        }

        MvpPre.initData(roomId);
        mRoomExtraModel = model;
        WebSocketUtils.getInstance().joinGroup(model.getRoom_id());
        roomHeadView.setFavorite(model.getFavorite());
        addChatRoom(model.getChatrooms());
        MyApplication.getInstance().isPlaying = true;
        // Uses the room's head picture as the now-playing cover when no cover picture is set.
        if (TextUtils.isEmpty(model.getCover_picture())) {
            MyApplication.getInstance().playCover = model.getHead_picture();
        } else {
            MyApplication.getInstance().playCover = model.getCover_picture();
        }
        MyApplication.getInstance().playName = model.getRoom_name();
        MyApplication.getInstance().playId = model.getRoom_id();
    }

    //    下麦成功返回
    @Override
    public void downUserWheatSuccess(String userName, String pitNumber) {
        // Another user was taken off a seat by this user; the socket downWheat call lets the other
        // clients redraw, and the chat gets an operation line naming the seat.
        WebSocketUtils.getInstance().downWheat(roomId);
        if (transEaseChatFragment != null) {
            String wheat = "";
            // Pit "9" gets the host-seat label; any other pit reads as "N号麦", so "3" gives "3号麦".
            if (pitNumber.equals("9")) {
                wheat = "主持麦";
            } else {
                wheat = pitNumber + "号麦";
            }
            transEaseChatFragment.sendOperationMessage(userName + "被下了" + wheat);
        }
        MvpPre.pauseAudio();
    }

    //    个人送礼
    @Override
    public void givingGiftsPersonal(String userId, String userName) {
        // Requires a loaded snapshot, because the chat room id comes from house_user.
        roomUserGiftFragment = RoomUserGiftFragment.newInstance(roomId, mWheatModel.getList().getHouse_user().getChatrooms(), userId, userName);
        roomUserGiftFragment.show(getSupportFragmentManager(), "gift_user");
    }

    //    设置房间禁言
    @Override
    public void setRoomBanned(String userId, int type, String nickname) {
        // The ban is broadcast first; type 1 posts the banned notice and any other type posts the
        // lifted notice.
        WebSocketUtils.getInstance().setRoomBanned(roomId, userId);
        if (transEaseChatFragment != null) {
            if (type == 1) {
                transEaseChatFragment.sendOperationMessage(nickname + "被禁言");
            } else {
                transEaseChatFragment.sendOperationMessage(nickname + "取消禁言");
            }
        }
    }

    //    选择表情
    @Override
    public void selectExpressionSuccess(EmojiModel model) {
        // A wheatPosition result of "0" sends the emoji into the public chat; any other value is
        // passed to the socket as the seat that shows it. Emoji id "0" is the random draw, and
        // Random.nextInt(8) gives 0 to 7 inclusive.
        String type = RoomPlug.wheatPosition(mWheatModel);
        if (type.equals("0")) {
            if (model.getId().equals("0")) {
                int i = new Random().nextInt(8);
                transEaseChatFragment.sendEmojiMessage(model.getId(), model.getPicture(), model.getName(), model.getSpecial(), String.valueOf(i), true);
            } else {
                transEaseChatFragment.sendEmojiMessage(model.getId(), model.getPicture(), model.getName(), model.getSpecial(), "", false);
            }
        } else {
            if (model.getId().equals("0")) {
                int i = new Random().nextInt(8);
                // While seated, the draw goes to the socket with flag 0 and the drawn number, and
                // the same number reaches chat 3000 ms later through the handler. For example, i =
                // 5 gives face(type, special, roomId, 0, 5), then sendDrawMessage("5").
                WebSocketUtils.getInstance().face(type, model.getSpecial(), roomId, 0, i);

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("random_num", String.valueOf(i));
                message.setData(bundle);
                message.arg1 = 0;
                handler.sendMessageDelayed(message, 3000);
            } else {
                // A plain emoji goes to the socket with flag 1 and number 0, and nothing is posted
                // to chat.
                WebSocketUtils.getInstance().face(type, model.getSpecial(), roomId, 1, 0);
            }
        }
    }

    @Override
    public void setRoomEnterSuccess(WheatModel wheatModel) {
        // Reached from the presenter after entering and from most socket message types, so it must
        // redraw the whole room from the snapshot alone.
        LogUtils.e("房间", wheatModel);
        mWheatModel = wheatModel;

        if (wheatModel.getExtra_info() != null) {
            setRoomExtra(wheatModel.getExtra_info());
        }

        // The seat mode is refreshed here, so later clicks use the server's latest choice between
        // direct seating and the queue.
        wheat = wheatModel.getList().getHouse_user().getWheat();
        roomHeadView.setData(wheatModel);
        // A seat that is missing from house_pit keeps whatever it showed before, and pit numbers
        // outside "1" to "9" are skipped.
        for (HousePitBean bean : wheatModel.getList().getHouse_pit()) {
            switch (bean.getPit_number()) {
                case "1":
                    dfWheat1.setData(bean);
                    // Each seat gets the room-wide cardiac flag from house_user, not a per-seat
                    // value.
                    dfWheat1.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "2":
                    dfWheat2.setData(bean);
                    dfWheat2.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "3":
                    dfWheat3.setData(bean);
                    dfWheat3.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "4":
                    dfWheat4.setData(bean);
                    dfWheat4.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "5":
                    dfWheat5.setData(bean);
                    dfWheat5.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "6":
                    dfWheat6.setData(bean);
                    dfWheat6.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "7":
                    dfWheat7.setData(bean);
                    dfWheat7.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "8":
                    dfWheat8.setData(bean);
                    dfWheat8.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
                case "9":
                    dwhvHost.setData(bean);
                    dwhvHost.setXonDongShow(wheatModel.getList().getHouse_user().getCardiac());
                    break;
            }
        }
        tvDefContributionNum.setText(mWheatModel.getList().getHouse_user().getContribution());
        // Passes the current user's own pit, or null when they hold none, which re-applies the mic
        // and mute state on every redraw.
        setPersonalData(RoomPlug.getPersonalData(mWheatModel));

        // For example, a host in a room with seat mode "2" sees both the more button and the queue
        // count. A plain user sees the more button only while seated, and never the count.
        if (RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel)) {
            ivMores.setVisibility(View.VISIBLE);
            if (wheatModel.getList().getHouse_user().getWheat().equals("1")) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
            }
        } else {
            tvCount.setVisibility(View.GONE);
            if (RoomPlug.getPersonalData(wheatModel) != null) {
                ivMores.setVisibility(View.VISIBLE);
            } else {
                ivMores.setVisibility(View.GONE);
            }
        }
        // The count text is set even when the view is hidden, so it is current if the view is
        // shown later.
        tvCount.setText(wheatModel.getList().getHouse_user().getApply_count());
        if (TextUtils.isEmpty(wheatModel.getList().getHouse_user().getBg_picture())) {
            ivBg.setImageDrawable(getResources().getDrawable(R.drawable.room_icon_bg3));
        } else {
            ImageLoader.loadRoomBg(this, ivBg, wheatModel.getList().getHouse_user().getBg_picture());
        }
        // Swaps the loading title for the room content once the first snapshot is drawn.
        rlContent.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.GONE);
    }

    /**
     * Applies the user's own seat to the controls. A null seat means not seated: the button offers
     * going on mic, the mic icon hides, the local stream is muted and chat is allowed again.
     */
    private void setPersonalData(HousePitBean data) {
        if (data == null) {
            btnMicUp.setText("上麦");
            ivWheat.setVisibility(View.GONE);
            MvpPre.muteLocalAudioStream(true);
            isBanned = false;
        } else {
            btnMicUp.setText("下麦");
            // upWheat is called on every redraw while seated, not only when the user first takes
            // the seat.
            MvpPre.upWheat();
            ivWheat.setVisibility(View.VISIBLE);
//            是否禁麦
            if (data.getShutup().equals("2")) {
//                麦位状态
                if (data.getVoice().equals("0")) {
                    // Voice "0" is the user's own closed mic, so the icon shows level 1 and the
                    // local stream stays muted; any other value opens it.
                    ivWheat.setImageLevel(1);
                    MvpPre.muteLocalAudioStream(true);
                } else {
                    ivWheat.setImageLevel(0);
                    MvpPre.muteLocalAudioStream(false);
                }
            } else {
                // Any shutup value other than "2" mutes the local stream whatever the voice flag
                // says.
                ivWheat.setImageLevel(1);
                MvpPre.muteLocalAudioStream(true);
            }

            // Banned "0" allows chat; any other value sets isBanned, which the message button
            // checks.
            if (data.getBanned().equals("0")) {
                isBanned = false;
            } else {
                isBanned = true;
            }
        }
    }

    @Override
    protected BlindDateRoomPresenter bindPresenter() {
        // The presenter receives this activity as both context and view, and is reachable through
        // MvpPre.
        return new BlindDateRoomPresenter(this, this);
    }

    @Override
    public void showLoadings() {
        showLoading();
    }

    @Override
    public void disLoadings() {
        disLoading();
    }

    //    加入聊天室
    public void addChatRoom(String chatId) {
        // replace keeps only one chat fragment in rl_public_screen, and commitAllowingStateLoss
        // lets the swap happen even after the activity state has been saved, for example during a
        // socket redraw while the screen is paused.
        transEaseChatFragment = TransEaseChatFragment.newInstance(chatId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_public_screen, transEaseChatFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void sendTextMesg(String content) {
        // Text is dropped until the chat fragment and both models exist.
        if (transEaseChatFragment == null) {
            return;
        }
        if (mWheatModel == null) {
            return;
        }
        if (mRoomExtraModel == null) {
            return;
        }
        // Admin outranks host: a user who is both sends 2, a host alone sends 1 and everyone else
        // sends 0.
        int isAdmin = 0;
        if (RoomPlug.isAdmini(mRoomExtraModel)) {
            isAdmin = 2;
        } else if (RoomPlug.isHost(mWheatModel)) {
            isAdmin = 1;
        }
        transEaseChatFragment.sendText(content, isAdmin);
    }

    @Override
    public void addRoomCollectSuccess() {
        // Favorite state 1 marks the room as collected and 0 clears it; onCollection starts both
        // requests.
        roomHeadView.setFavorite(1);
    }

    @Override
    public void removeFavoriteSuccess() {
        roomHeadView.setFavorite(0);
    }

    @Override
    public void kickOutSuccess(String userId, String nickName) {
        // The kick is broadcast so the removed user's client sees kickOutRoom with its own id in
        // otherUser and quits.
        WebSocketUtils.getInstance().kickOutRoom(roomId, userId);
        if (transEaseChatFragment != null) {
            transEaseChatFragment.sendOperationMessage(nickName + "被踢出房间");
        }
    }

    //    申请上麦成功
    @Override
    public void applyWheatSuccess(String pitNumber) {
        // Direct seating succeeded; the socket agreeApply call makes the other clients redraw, and
        // chat gets a line such as "上了3号麦".
        ToastUtils.showShort("上麦成功");
        WebSocketUtils.getInstance().agreeApply(roomId);
        if (transEaseChatFragment != null && mWheatModel != null) {
            String wheat = "";
            if (pitNumber.equals("9")) {
                wheat = "主持麦";
            } else {
                wheat = pitNumber + "号麦";
            }
            transEaseChatFragment.sendActionMessage("上了" + wheat);
        }
    }

    //   申请排麦 上麦成功
    @Override
    public void applyWheatWaitSuccess(String pitNumber, String type) {
        // Type "1" means the user was seated at once and follows the same path as
        // applyWheatSuccess. Any other type means the user is now queued, and the socket
        // applyWheat call updates the queue count on other clients.
        if (type.equals("1")) {//上麦成功
            ToastUtils.showShort("上麦成功");
            if (transEaseChatFragment != null) {
                String wheat = "";
                if (pitNumber.equals("9")) {
                    wheat = "主持麦";
                } else {
                    wheat = pitNumber + "号麦";
                }
                transEaseChatFragment.sendActionMessage("上了" + wheat);
            }
            WebSocketUtils.getInstance().agreeApply(roomId);
        } else {//申请成功
            ToastUtils.showShort("申请成功");
            WebSocketUtils.getInstance().applyWheat(roomId);
        }
    }

    @Override
    public void agreeApplySuccess() {
        // Approving one request broadcasts applyWheat, while approving all broadcasts agreeApply;
        // both types redraw the room where they are received.
        WebSocketUtils.getInstance().applyWheat(roomId);
    }

    @Override
    public void agreeApplyAllSuccess() {
        WebSocketUtils.getInstance().agreeApply(roomId);
    }

    //    下麦成功返回
    @Override
    public void downWheatSuccess(String pitNumber) {
        // The user left their own seat; same broadcast and audio pause as downUserWheatSuccess,
        // but the chat line is an action by the user.
        WebSocketUtils.getInstance().downWheat(roomId);
        if (transEaseChatFragment != null) {
            String wheat = "";
            if (pitNumber.equals("9")) {
                wheat = "主持麦";
            } else {
                wheat = pitNumber + "号麦";
            }
            transEaseChatFragment.sendActionMessage("下了" + wheat);
        }
        MvpPre.pauseAudio();
    }

    //    开麦或者闭麦
    @Override
    public void switchVoiceSuccess(int type) {
        // The new mic state reaches this client's mute through setPersonalData when the matching
        // switchVoice message redraws the room.
        WebSocketUtils.getInstance().switchVoice(roomId);
    }

    @Override
    public String getRoomId() {
        // Lets the presenter read the current room id, which changes on a room switch.
        return roomId;
    }

    @Override
    public void clearCardiacSuccess() {
        // The clearCardiac, setCardiac (via updateRoomInfo), clearRoomCardiac and closePit
        // broadcasts below all come back as message types that trigger a full redraw.
        WebSocketUtils.getInstance().clearCardiac(roomId);
    }

    //    房间心动成功
    @Override
    public void setRoomCardiacSuccess() {
        WebSocketUtils.getInstance().updateRoomInfo(roomId);
    }

    //    房间心动清除
    @Override
    public void clearRoomCardiacSuccess() {
        WebSocketUtils.getInstance().clearRoomCardiac(roomId);
    }

    //    禁用或取消禁用麦位
    @Override
    public void shutUpSuccess(String userId, String type, String pitNumber, String nickname) {
        // The chat notice is skipped when nickname is empty; type "1" reads as mic-banned and any
        // other type as lifted.
        WebSocketUtils.getInstance().shutup(roomId, userId);
        if (transEaseChatFragment != null && !TextUtils.isEmpty(nickname)) {
            if (type.equals("1")) {
                transEaseChatFragment.sendOperationMessage(nickname + "被禁麦");
            } else {
                transEaseChatFragment.sendOperationMessage(nickname + "取消禁麦");
            }
        }

    }

    //    锁定或解锁麦位
    @Override
    public void closePitSuccess(String type, String pitNumber, String userId) {
        WebSocketUtils.getInstance().closePit(roomId);
    }

    /**
     * Every click is ignored until both the snapshot and the extra model are loaded.
     */
    @OnClick({R.id.iv_mores, R.id.iv_mesg, R.id.iv_gift, R.id.iv_external_release, R.id.tv_take, R.id.btn_mic_up, R.id.iv_game, R.id.iv_wheat, R.id.tv_count, R.id.iv_emoj, R.id.ll_ranking})
    public void onCkilc(View view) {

        if (mWheatModel == null) {
            return;
        }
        if (mRoomExtraModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_mesg:
                // A banned user gets a toast instead of the chat input.
                if (isBanned) {
                    ToastUtils.showShort("你已经被禁言");
                } else {
                    MvpPre.showChat();
                }
                break;
            case R.id.iv_emoj:
                MvpPre.getFaceList();
                break;
            case R.id.iv_gift:
                givingGifts("");
                break;
            case R.id.iv_external_release:
                // Starting from true, the first tap shows level 1 and mutes all remote audio; the
                // flag then flips, so the next tap restores playback.
                if (externalRelease) {
                    ivExternalReleas.setImageLevel(1);
                    MvpPre.muteAllRemoteAudioStreams(true);
                } else {
                    ivExternalReleas.setImageLevel(0);
                    MvpPre.muteAllRemoteAudioStreams(false);
                }
                externalRelease = !externalRelease;
                break;
//            房间游戏
            case R.id.iv_game:
                // The game screen and the ranking list below are both started with request code 0.
                Intent intent = new Intent(this, CatFishingActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_mores: {
                // Popup type 1 is for the host or an admin and 0 for everyone else; the second
                // value is 1 when the user holds a seat.
                HousePitBean data = RoomPlug.getPersonalData(mWheatModel);
                if (RoomPlug.isAdmini(mRoomExtraModel) || RoomPlug.isHost(mWheatModel)) {
                    showRoomMore(1, data != null ? 1 : 0);
                } else {
                    showRoomMore(0, data != null ? 1 : 0);
                }
                break;
            }
//            上麦下麦
            case R.id.btn_mic_up: {
                // A pit number of "0" from getEmptyPitNumber means no free seat. A seated user
                // always goes off mic with their own pit number.
                HousePitBean personalData = RoomPlug.getPersonalData(mWheatModel);
                String pitNumber = RoomPlug.getEmptyPitNumber(mWheatModel);
                if (personalData == null) {
                    if (RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel)) {
                        // The host or an admin takes the first free seat when a host is present,
                        // using the room's seat mode; with no host present they take the host seat
                        // "9" directly.
                        if (RoomPlug.isHostExistence(mWheatModel)) {
                            if (!pitNumber.equals("0")) {
                                if (wheat.equals("1")) {
                                    MvpPre.applyWheat(roomId, pitNumber);
                                } else {
                                    MvpPre.applyWheatWait(roomId, pitNumber);
                                }
                            } else {
                                ToastUtils.showShort("当前没有可用麦位");
                            }
                        } else {
                            MvpPre.applyWheat(roomId, "9");
                        }
                    } else {
                        // A plain user takes the seat directly in mode "1"; in any other mode they
                        // can queue only while a host is present, else they get the no-host toast.
                        if (!pitNumber.equals("0")) {
                            if (wheat.equals("1")) {
                                MvpPre.applyWheat(roomId, pitNumber);
                            } else if (RoomPlug.isHostExistence(mWheatModel)) {
                                MvpPre.applyWheatWait(roomId, pitNumber);
                            } else {
                                ToastUtils.showShort("暂无主持人");
                            }
                        } else {
                            ToastUtils.showShort("当前没有可用麦位");
                        }
                    }
                } else {
                    MvpPre.downWheat(roomId, personalData.getPit_number());
                }
                break;
            }
            case R.id.iv_wheat: {
                // Voice "0" asks to open the mic with 1; any other value asks to close it with 2.
                // Nothing happens while the user has no seat.
                HousePitBean personalData = RoomPlug.getPersonalData(mWheatModel);
                if (personalData != null) {
                    if (personalData.getVoice().equals("0")) {
                        MvpPre.switchVoice(roomId, 1);
                    } else {
                        MvpPre.switchVoice(roomId, 2);
                    }
                }
                break;
            }

            case R.id.ll_ranking: {
                Intent intents = new Intent(this, RankingListActivity.class);
                intents.putExtra("roomId", roomId);
                startActivityForResult(intents, 0);
                break;
            }

            case R.id.tv_count: {
                // The queue count comes back through setRowWheat.
                MvpPre.getRowWheat(roomId);
                break;
            }
            case R.id.tv_take: {
                // The dialog is built once and refreshed with the room's playing text on each tap.
                if (roomTakeDialog == null) {
                    roomTakeDialog = new RoomTakeDialog(this);
                }
                roomTakeDialog.setData(mWheatModel.getList().getHouse_user().getPlaying());
                roomTakeDialog.show();
            }
        }
    }

    @Override
    public void onCollection(int type) {
        // Type 1 adds the room to favorites and any other type removes it.
        if (type == 1) {
            MvpPre.addRoomCollect(roomId);
        } else {
            MvpPre.removeFavorite(roomId);
        }
    }

    @Override
    public void onMore() {
        MvpPre.showMore();
    }

    private void setDefRoomData(RoomInfoModel roomInfoModel) {
        // Shows "0" when the room info has no contribution value.
        if (TextUtils.isEmpty(roomInfoModel.getContribution())) {
            tvDefContributionNum.setText("0");
        } else {
            tvDefContributionNum.setText(roomInfoModel.getContribution());
        }
    }

    @Override
    public void defaultWheatHostViewAdd(String pitNumber) {
        // Only the host or an admin can fill the host seat from its add button, and the seat mode
        // decides between direct seating and the queue; everyone else gets a toast.
        if (mWheatModel == null) {
            return;
        }
        if (mRoomExtraModel == null) {
            return;
        }
        if (RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel)) {
            if (wheat.equals("1")) {
                MvpPre.applyWheat(roomId, pitNumber);
            } else {
                MvpPre.applyWheatWait(roomId, pitNumber);
            }
        } else {
            ToastUtils.showShort("你不是房主或管理员");
        }
    }

    @Override
    public void defaultWheatHostViewLock(String pitNumber) {
        lock(pitNumber);
    }

    @Override
    public void defaultWheatHostViewHeadPicture(String userId) {
        headPicture(userId);
    }

    //    空麦位: 房主或管理员打开麦位菜单, 其他人按房间的上麦模式上这个麦
    @Override
    public void add(String pitNumber) {
        // Expects both models to be loaded, as this entry point has no null guard.
        if (RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel)) {
            lock(pitNumber);
        } else if (wheat.equals("1")) {
            MvpPre.applyWheat(roomId, pitNumber);
        } else if (RoomPlug.isHostExistence(mWheatModel)) {
            MvpPre.applyWheatWait(roomId, pitNumber);
        } else {
            ToastUtils.showShort("暂无主持人");
        }
    }

    //    麦位菜单 (房主或管理员)
    @Override
    public void lock(String pitNumber) {
        // Opens the seat menu for the pit whose number matches, with the room-wide cardiac flag;
        // for other users, or with no matching pit, nothing is shown.
        if (RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel)) {
            for (HousePitBean bean : mWheatModel.getList().getHouse_pit()) {
                if (bean.getPit_number().equals(pitNumber)) {
                    MvpPre.showRoomWheat(bean, mWheatModel.getList().getHouse_user().getCardiac());
                }
            }
        }
    }

    //    用户资料卡: 房主或管理员可管理
    @Override
    public void headPicture(String userId) {
        // The last pit whose user_id matches wins. With no match the card is asked for pit "0" and
        // a null pit; the final argument is 1 when the viewer is host or admin.
        HousePitBean pit = null;
        for (HousePitBean bean : mWheatModel.getList().getHouse_pit()) {
            if (userId.equals(bean.getUser_id())) {
                pit = bean;
            }
        }
        MvpPre.getRoomUserInfo(userId, pit == null ? "0" : pit.getPit_number(), pit, RoomPlug.isHost(mWheatModel) || RoomPlug.isAdmini(mRoomExtraModel) ? 1 : 0);
    }

    @Override
    public void givingGifts(String userId) {
        // The bottom-bar gift button passes "", and the full seat list goes to the panel so it can
        // offer receivers.
        roomGiftFragment = new RoomGiftFragment().to(roomId, mWheatModel.getList().getHouse_user().getChatrooms(), userId, "");
        roomGiftFragment.pits = mWheatModel.getList().getHouse_pit();
        roomGiftFragment.show(getSupportFragmentManager(), "gift");
    }

    /** A gift given from the panel: the seats of its receivers show it. */
    @Override
    public void onFragmentInteraction(String userId, GiftBean gift, String number) {
        // userId holds comma-separated receiver ids. For example, "12,34" with user 12 in seat 3
        // and user 34 in the host seat gives pits "3,9"; receivers who hold no seat are left out.
        List<String> pits = new ArrayList<>();
        for (HousePitBean bean : mWheatModel.getList().getHouse_pit()) {
            if (Arrays.asList(userId.split(",")).contains(bean.getUser_id())) pits.add(bean.getPit_number());
        }
        gift.setPits(TextUtils.join(",", pits));
        // The same activity receives this event in receivedWheatGift, which plays the gift on
        // those seats.
        EventBus.getDefault().post(gift);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void easeMesgEvent(EaseMesgEvent easeMesgEvent) {
        // A name tap in chat opens the same user card as tapping a seat.
        headPicture(easeMesgEvent.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webSocket(WebSocketEvent webSocketEvent) {
        // Rejoins the socket group of the current room whenever a WebSocketEvent is posted.
        WebSocketUtils.getInstance().joinGroup(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(WebSockerModel webSockerModel) {
        // Only code 2001 carries room messages; other codes are ignored, and a data field that
        // parses to null is dropped.
        if (webSockerModel.getCode() == 2001) {
            JSONObject jsonObject = JSON.parseObject(webSockerModel.getData());
            if (jsonObject == null) {
                return;
            }
            String type = jsonObject.getString("type");
            String message = jsonObject.getString("message");
            LogUtils.e("房间：类型=》", type);
            LogUtils.e("房间：数据=》", message);
            switch (type) {
                case "init":
                    LogUtils.e("房间", "初始化成功");
                    break;
                case "加入房间":
                    LogUtils.e("房间", "进入房间成功");
                    break;
                case "applyWheat": {
                    // The queue count is set again after the redraw; the redraw already sets the
                    // same value from the same model.
                    WheatModel applyModel = JSONObject.parseObject(message, WheatModel.class);
                    setRoomEnterSuccess(applyModel);
                    tvCount.setText(applyModel.getList().getHouse_user().getApply_count());
                    break;
                }
                case "downWheat":
                case "updateRoomInfo":
                case "shutup":
                case "clearCardiac":
                case "clearRoomCardiac":
                case "closePit":
                case "setCardiac":
                case "switchVoice":
                case "agreeApply":
                case "setRoomBanned":
                    // All of these types carry a full room snapshot in message and need only a
                    // redraw.
                    setRoomEnterSuccess(JSONObject.parseObject(message, WheatModel.class));
                    break;
                case "kickOutRoom": {
                    WheatModel kickModel = JSONObject.parseObject(message, WheatModel.class);
                    // When this user is the one removed, quit type 1 leads quitSuccess to show the
                    // kicked toast and close the room, and no redraw happens.
                    if (kickModel.getOtherUser().equals(userID)) {
                        MvpPre.quit(roomId, 1);
                        break;
                    }
                    setRoomEnterSuccess(kickModel);
                    break;
                }
                case "setManager": {
                    WheatModel managerModel = JSONObject.parseObject(message, WheatModel.class);
                    // The manager flag is updated before the redraw, so admin checks during the
                    // redraw already see the change; this needs mRoomExtraModel to be loaded.
                    if (managerModel.getOtherUser().equals(MyApplication.getInstance().user.getUser_id())) {
                        mRoomExtraModel.setManager(1);
                    }
                    setRoomEnterSuccess(managerModel);
                    break;
                }
                case "deleteManager": {
                    WheatModel managerModel = JSONObject.parseObject(message, WheatModel.class);
                    if (managerModel.getOtherUser().equals(MyApplication.getInstance().user.getUser_id())) {
                        mRoomExtraModel.setManager(0);
                    }
                    setRoomEnterSuccess(managerModel);
                    break;
                }
                case "joinGroup":
                    break;
                case "leaveGroup":
                    break;
                case "quitRoom":
                    break;
                case "giveGift":
                    RoomGiftBean data = JSONObject.parseObject(message, RoomGiftBean.class);
                    List<RoomGiftBean.FromUserBean> fromUser = data.getFrom_user();
                    List<RoomGiftBean.ToUserBean> toUser = data.getTo_user();
                    // One banner item is queued per receiver, each naming the first sender. For
                    // example, three receivers give three banners, and an SVGA effect is loaded
                    // once per receiver.
                    for (int i = 0; i < data.getTo_user().size(); i++) {
                        ItemRoomGiftBean itemRoomGiftBean = new ItemRoomGiftBean();
                        itemRoomGiftBean.setFormUser(fromUser.get(0).getNickname());
                        itemRoomGiftBean.setToUser(toUser.get(i).getNickname());

                        itemRoomGiftBean.setNum(data.getNumber());
                        itemRoomGiftBean.setGiftImgUrl(data.getPicture());
                        roomGiftView.loadGift(itemRoomGiftBean);
                        // indexOf greater than 0 requires ".svga" to appear after the first
                        // character of special; otherwise no full-screen effect plays.
                        if (data.getSpecial().indexOf(".svga") > 0) {
                            svgaAnimationView.load(data.getSpecial());
                        }
                    }
                    break;
                case "refresh1":
                    // The game banner shows only while the screen is in front; its complete
                    // callback hides it again.
                    if (isShow) {
                        RoomGameBean roomGameData = JSONObject.parseObject(message, RoomGameBean.class);
                        fullServiceView.setVisibility(View.VISIBLE);
                        fullServiceView.load(roomGameData);
                        fullServiceView.setmOnFullServiceViewListener(this);
                    }
                    break;
                case "refresh2":
//                刷新房间礼物
                    if (isShow) {
                        // The gift banner follows the same rule, with
                        // onFullGiftServiceViewComplete hiding it.
                        FullGiftBean fullGiftBean = JSONObject.parseObject(message, FullGiftBean.class);
                        fullGiftServiceView.setVisibility(View.VISIBLE);
                        fullGiftServiceView.setmOnFullGiftServiceViewListener(this);
                        fullGiftServiceView.load(fullGiftBean);
                    }
                    break;
//                房间内表情消息
                case "face":
                    // The face plays on the seat named by pit; an unknown pit is ignored.
                    FaceBean faceBean = JSONObject.parseObject(message, FaceBean.class);
                    switch (faceBean.getPit()) {
                        case "1":
                            dfWheat1.setExpression(faceBean);
                            break;
                        case "2":
                            dfWheat2.setExpression(faceBean);
                            break;
                        case "3":
                            dfWheat3.setExpression(faceBean);
                            break;
                        case "4":
                            dfWheat4.setExpression(faceBean);
                            break;
                        case "5":
                            dfWheat5.setExpression(faceBean);
                            break;
                        case "6":
                            dfWheat6.setExpression(faceBean);
                            break;
                        case "7":
                            dfWheat7.setExpression(faceBean);
                            break;
                        case "8":
                            dfWheat8.setExpression(faceBean);
                            break;
                        case "9":
                            dwhvHost.setExpression(faceBean);
                            break;
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void easeInit(EaseInitEvent easeInitEvent) {
        // Runs when the chat is ready: it posts the greeting only if one is set, then the official
        // notice, then shows this user's own entry banner. It needs the chat fragment and
        // rank_info to be present.
        if (mRoomExtraModel != null) {
            RankInfo rankInfo = mRoomExtraModel.getRank_info();
            if (!TextUtils.isEmpty(mRoomExtraModel.getGreeting())) {
                transEaseChatFragment.sendGreetingMessage(mRoomExtraModel.getGreeting());
            }
            transEaseChatFragment.sendOfficialNoticeMessage(mRoomExtraModel.getOfficial_notice());

            userIntoView.loadGift(new UserJoinRoomBean(MyApplication.getInstance().user.getNickname(),
                    rankInfo.getRank_id(), rankInfo.getRank_name(), rankInfo.getNobility_id(), rankInfo.getNobility_name()));
        }
    }

    //    房间更多
    private void showRoomMore(int type, int seated) {
        // The popup and its listener are built once; the listener reads roomId, password and
        // mWheatModel at click time, so it follows room switches.
        if (null == roomMorePopupWindow) {
            roomMorePopupWindow = new RoomMorePopupWindow(this);
            roomMorePopupWindow.setmRoomMorePopupClickListener(new RoomMorePopupWindow.RoomMorePopupClickListener() {
                @Override
                public void welcome() {
                    // welcome and roomInfo open the same route; jurisdiction is 1 only when isHost
                    // is true, so an admin who is not the host gets 0.
                    if (RoomPlug.isHost(mWheatModel)) {
                        ARouter.getInstance().build("/room/RoomInfoActivity")
                                .withString("roomId", roomId)
                                .withInt("jurisdiction", 1)
                                .withString("password", password)
                                .navigation(getActivity(), 0);
                    } else {
                        ARouter.getInstance().build("/room/RoomInfoActivity")
                                .withString("roomId", roomId)
                                .withInt("jurisdiction", 0)
                                .withString("password", password)
                                .navigation(getActivity(), 0);
                    }
                }

                @Override
                public void roomInfo() {
                    if (RoomPlug.isHost(mWheatModel)) {
                        ARouter.getInstance().build("/room/RoomInfoActivity")
                                .withString("roomId", roomId)
                                .withInt("jurisdiction", 1)
                                .withString("password", password)
                                .navigation(getActivity(), 0);
                    } else {
                        ARouter.getInstance().build("/room/RoomInfoActivity")
                                .withString("roomId", roomId)
                                .withInt("jurisdiction", 0)
                                .withString("password", password)
                                .navigation(getActivity(), 0);
                    }
                }

                @Override
                public void music() {
                    MvpPre.showMusic();
                }

                @Override
                public void mixer() {
                    MvpPre.showMixer();
                }
            });
        }
        // The type and seated values are refreshed on every show, because the popup itself is
        // reused.
        roomMorePopupWindow.setData(type, seated);
        roomMorePopupWindow.showAtLocation(ivMores, Gravity.BOTTOM | Gravity.LEFT, 50, 150);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MusicDelEvent musicListEvent) {
        // Reloads the music list when a MusicDelEvent is posted.
        MvpPre.initMusicListData();
    }

    //    用户入场
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userJoinRoom(UserJoinRoomBean userJoinRoomBean) {
        // Queues a join banner for every UserJoinRoomBean posted on the bus.
        userIntoView.loadGift(userJoinRoomBean);
    }

    //    用户设置房管
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomAddAdmin(RoomAddAminEvent roomAddAminEvent) {
        // Type 0 broadcasts a new manager and any other type a removal; the matching setManager or
        // deleteManager message then updates every client.
        if (roomAddAminEvent.getType() == 0) {
            WebSocketUtils.getInstance().setRoomManager(roomId, roomAddAminEvent.getUserId());
        } else {
            WebSocketUtils.getInstance().deleteRoomManager(roomId, roomAddAminEvent.getUserId());
        }
    }

    //    房间内更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataRoom(RoomUpdataEvent roomUpdataEvent) {
        // Any RoomUpdataEvent asks the socket to push a fresh room snapshot.
        WebSocketUtils.getInstance().updateRoomInfo(roomId);
    }

    //    关闭房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitRoomFinsh(RoomFinshEvent roomFinshEvent) {
        // Quits with type 0, so quitSuccess leaves the room and closes the screen.
        MvpPre.quit(roomId, 0);
    }

    //    房间所有麦位送礼 刷新聊天列表同时 麦位走动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedWheatGift(GiftBean giftBean) {
        // The chat list is refreshed first, so the chat fragment must exist.
        transEaseChatFragment.getMessageList().refresh();
        String pits = giftBean.getPits();
        if (!TextUtils.isEmpty(pits)) {
            // Each entry must be an integer string, since Integer.parseInt throws on anything
            // else. For example, "2,9" shows the gift on dfWheat2 and the host seat.
            List<String> pitList = Arrays.asList(pits.split(","));
            for (String pit : pitList) {
                switch (Integer.parseInt(pit)) {
                    case 1:
                        dfWheat1.showGift(giftBean.getPicture());
                        break;
                    case 2:
                        dfWheat2.showGift(giftBean.getPicture());
                        break;
                    case 3:
                        dfWheat3.showGift(giftBean.getPicture());
                        break;
                    case 4:
                        dfWheat4.showGift(giftBean.getPicture());
                        break;
                    case 5:
                        dfWheat5.showGift(giftBean.getPicture());
                        break;
                    case 6:
                        dfWheat6.showGift(giftBean.getPicture());
                        break;
                    case 7:
                        dfWheat7.showGift(giftBean.getPicture());
                        break;
                    case 8:
                        dfWheat8.showGift(giftBean.getPicture());
                        break;
                    case 9:
                        dwhvHost.showGift(giftBean.getPicture());
                        break;
                }
            }
        }
    }

    @Override
    public void quitSuccess(int type) {
        LogUtils.e("退出成功", type);
        // Type 2 comes from destructionRoom and onDestroy and does nothing here. Type 1 adds the
        // kicked toast; types 0 and 1 both leave audio, socket and chat, then finish.
        if (type != 2) {
            if (type == 1) {
                ToastUtils.showShort("您被房主踢出房间");
            }
            MvpPre.exit();
            WebSocketUtils.getInstance().quitRoom(roomId);
            if (transEaseChatFragment != null) {
                transEaseChatFragment.leaveChatRoom();
            }
            finish();
        }
    }

    @Override
    public void setRowWheat(String count) {
        // Fills the queue count returned by getRowWheat.
        tvCount.setText(count);
    }

    @Override
    public void showRoomExit() {
        // Built once: roomExit clears the playing flag and quits, so quitSuccess closes the room;
        // roomMin keeps the room running and hides it through back.
        if (roomExitDialog == null) {
            roomExitDialog = new RoomExitDialog(this);
            roomExitDialog.setmRoomExitListener(new RoomExitDialog.RoomExitListener() {
                @Override
                public void roomExit() {
                    MyApplication.getInstance().isPlaying = false;
                    MvpPre.quit(roomId, 0);
                }

                @Override
                public void roomMin() {
                    back();
                }
            });
        }
        roomExitDialog.show();
    }

    @Override
    public void complete() {
        // Hides the game banner when its animation reports completion.
        fullServiceView.setVisibility(View.GONE);
    }

    @Override
    public void onFullGiftServiceViewComplete() {
        // Hides the gift banner when its animation reports completion.
        fullGiftServiceView.setVisibility(View.GONE);
    }

    @Override
    public void back() {
        // Minimizes without leaving the room: isShow is cleared and this task moves back. Then the
        // first listed task of this app whose top activity is not RoomActivity is brought to the
        // front.
        MyApplication.getInstance().isShow = false;
        moveTaskToBack(true);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(2) returns at most two tasks, so only those are checked.
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(2);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (!info.topActivity.getPackageName().equals(getPackageName())) {
                continue;
            }
            if (!info.topActivity.getClassName().equals(this.getClass().getName())) {
                activityManager.moveTaskToFront(info.id, 0);
                return;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never closes the room directly; it minimizes the same way as the exit dialog's
        // minimize choice.
        back();
    }

    @Override
    public void setRoomPassword(String password) {
        // Stores the password for later entries and the room info screen, then retries entry.
        this.password = password;
        MvpPre.getRoomEnter(roomId, password);
    }

    @Override
    public void onCancel() {
        // Cancelling the password dialog closes the screen without entering.
        MyApplication.getInstance().isShow = false;
        finish();
    }

    @OnClick(R.id.iv_bar_back)
    public void goBack() {
        // Closes the screen and clears the playing flag; the actual leaving runs in onDestroy.
        MyApplication.getInstance().isShow = false;
        MyApplication.getInstance().isPlaying = false;
        finish();
    }

    public void destructionRoom(String roomId) {
        // Leaves a room but keeps this activity and its EventBus registration alive, for use when
        // switching rooms. quit type 2 stops quitSuccess from finishing the screen.
        MyApplication.getInstance().isShow = false;
        MvpPre.exit();
        MvpPre.quit(roomId, 2);
        WebSocketUtils.getInstance().quitRoom(roomId);
        if (transEaseChatFragment != null) {
            transEaseChatFragment.leaveChatRoom();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the same leave steps as destructionRoom for the current roomId, then drops the
        // EventBus registration made in initView.
        MyApplication.getInstance().isShow = false;
        MvpPre.exit();
        MvpPre.quit(roomId, 2);
        WebSocketUtils.getInstance().quitRoom(roomId);
        if (transEaseChatFragment != null) {
            transEaseChatFragment.leaveChatRoom();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

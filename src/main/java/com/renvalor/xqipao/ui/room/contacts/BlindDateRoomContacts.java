package com.renvalor.xqipao.ui.room.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.EmojiModel;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RoomAuthModel;
import com.renvalor.xqipao.data.WheatModel;

/**
 * Pairs the presenter and view contracts of the blind-date room; its view is typed to a plain
 * Activity, not a FragmentActivity like the contracts beside it.
 */
public final class BlindDateRoomContacts {
    public interface IBlindDateRoomPre extends IPresenter {

        void initData(String roomId);       //房间数据

        void showMixer();        //调音

        void exit();             //退出房间

        void getRoomEnter(String roomId,String pwd);

        void initMusicListData();     // 获取音乐数据

        void pauseAudio();

        void dwWheat();           //下麦

        /**
         * Takes the same HousePitBean and NewOldSeat pair as showRoomWheat, so both must read
         * NewOldSeat the same way.
         */
        void getRoomUserInfo(String thisUserId, String roomId, HousePitBean housePitBean, int NewOldSeat);    //坑位

        void showChat();

        void showMusic();

        void setRoomCardiac(int onLineNum);

        void getRowWheat(String type);    //房间排麦

        void muteLocalAudioStream(boolean mute);

        void muteAllRemoteAudioStreams(boolean mute);

        void showMore();

        void clearCardiac(String roomId, String mTargetUserId);        //移除麦上用户

        /**
         * duration is a String here, while setRoomBanned takes an int duration; convert at the
         * call site.
         */
        void shutUp(String roomId, String userId, String duration, String reason, String s);//禁言

        void kickOut(String roomId, String userId, String reason);      //踢管理员

        void setRoomBanned(String roomId, String userId, int duration, String reason);     // 加黑名单

        void downWheat(String roomId, String userId);   //踢下麦

        void roomAuth(String roomId);       // 房间认证

        void quit(String roomId, int type);

        void switchVoice(String roomId,
                         int type); //语音链接状态

        void downUserWheat(String roomId,
                           String wheatId,
                           String targetUserId,
                           String posId);     // 下麦

        /**
         * agreeApply, applyWheat and upWheat share the same 上麦 comment but take different
         * arguments, so choose by signature.
         */
        void agreeApply(String targetUserId, int target);   //上麦

        void applyWheat(String wheatId, String posId); //上麦

        void clearRoomCardiac();    //抱下麦

        void getFaceList();

        void removeFavorite(String roomId);

        void addRoomCollect(String roomId);

        void applyWheatWait(String thisUserId,String roomId);  //待上麦发送上麦申请

        void follow(String targetUserId, int type);

        void deleteApply(String userId, int position);    //移除申请排麦用户

        void agreeApplyAll(String targetUserId, int attention);  //批量同意

        void upWheat();   //上麦

        /**
         * isLock is passed as a String rather than a boolean.
         */
        void closePit(String roomId, String thisUserId, String targetUserId, String isLock); //封麦操作

        void showRoomWheat(HousePitBean housePitBean, int NewOldSeat);
    }

    /**
     * getRoomId exposes the current room, yet most presenter methods still take roomId explicitly,
     * so both sources must match.
     */
    public interface View extends IView<Activity> {

        Activity getActivity();

        void roomAuthSuccess(RoomAuthModel model);  // 房间认证

        void roomAuthFail();

        void applyWheatSuccess(String targetUserId);   //上麦

        void applyWheatWaitSuccess(String targetUserId,String type);  // 开启连线申请上麦

        void downWheatSuccess(String targetUserId);   //把用户踢下麦

        void shutUpSuccess(String userName, String userId, String resultId, String reason); //禁言

        /**
         * Shares its name with the presenter's setRoomBanned but has no userId; renaming one does
         * not rename the other.
         */
        void setRoomBanned(String roomId, int duration, String reason);  // 加黑名单

        void kickOutSuccess(String s, String targetUserId);      //踢管理员

        void removeFavoriteSuccess();

        void addRoomCollectSuccess();

        void setRoomEnterSuccess(WheatModel model);

        void quitSuccess(int target);

        void showRoomExit();  // 上麦直接跳出界面

        void selectExpressionSuccess(EmojiModel model);

        void clearCardiacSuccess();  // 移除麦上用户后该麦位应该所有人能上麦

        void sendTextMesg(String resultId);

        void switchVoiceSuccess(int target);

        void setRoomCardiacSuccess();

        void clearRoomCardiacSuccess();    // 管理员点击  清除抱麦  移除所有抱麦操作

        void downUserWheatSuccess(String targeUserId, String Id);  //把用户踢下麦

        void agreeApplySuccess();

        /**
         * Argument order here (target, room, self) differs from closePit's (room, self, target).
         */
        void closePitSuccess(String targeUserId, String roomId, String thisUserId);    // （普通用户禁麦     管理员封麦）

        void setRowWheat(String rowWheat);//添加排麦用户

        void givingGifts(String message);

        void givingGiftsPersonal(String remarks, String message);

        void agreeApplyAllSuccess();

        String getRoomId();

    }
}

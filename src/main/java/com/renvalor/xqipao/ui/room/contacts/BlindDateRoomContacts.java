/*
 * Declares the contract between a blind-date room presenter and an Activity-bound view. The
 * presenter side takes room actions keyed by room id, user id, pit number and type codes. The view
 * side exposes callbacks, most named with a Success suffix, that carry back values such as the pit
 * number, type or user name. Nothing here holds state or fixes a call order; both halves are left
 * to implementations.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.EmojiModel;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RoomAuthModel;
import com.renvalor.xqipao.data.WheatModel;

/**
 * Final, so it cannot be subclassed; it only groups the two nested interfaces under one name.
 */
public final class BlindDateRoomContacts {
    /**
     * Every method here returns void, so no outcome comes back as a return value; results can only
     * reach the screen through the View callbacks or other means.
     */
    public interface IBlindDateRoomPre extends IPresenter {

        void initData(String roomId);       //房间数据

        void showMixer();        //调音

        void exit();             //退出房间

        void getRoomEnter(String roomId,String pwd);

        void initMusicListData();     // 获取音乐数据

        void pauseAudio();

        void dwWheat();           //下麦

        /**
         * Takes the pit both as a String number and as a HousePitBean, plus an int admin value
         * whose range the signature does not fix.
         */
        void getRoomUserInfo(String userId, String pitNumber, HousePitBean housePitBean, int admin);    //坑位

        void showChat();

        void showMusic();

        void setRoomCardiac(int state);

        void getRowWheat(String roomId);    //房间排麦

        void muteLocalAudioStream(boolean mute);

        void muteAllRemoteAudioStreams(boolean mute);

        void showMore();

        void clearCardiac(String roomId, String pitNumber);        //移除麦上用户

        void shutUp(String userId, String type, String pitNumber, String roomId, String userName);//禁言

        void kickOut(String userId, String roomId, String userName);      //踢管理员

        void setRoomBanned(String roomId, String userId, int type, String userName);     // 加黑名单

        void downWheat(String roomId, String pitNumber);   //踢下麦

        void roomAuth(String roomId);       // 房间认证

        void quit(String roomId, int type);

        /**
         * type is an int code here, and switchVoiceSuccess on the view takes a single int type
         * back.
         */
        void switchVoice(String roomId,
                         int type); //语音链接状态

        void downUserWheat(String userId,
                           String roomId,
                           String pitNumber,
                           String userName);     // 下麦

        /**
         * Takes a list position alongside the id, as deleteApply and agreeApplyAll do;
         * agreeApplySuccess and agreeApplyAllSuccess take no arguments, so the position is not
         * handed back through them.
         */
        void agreeApply(String applyId, int position);   //上麦

        void applyWheat(String roomId, String pitNumber); //上麦

        void clearRoomCardiac();    //抱下麦

        void getFaceList();

        void removeFavorite(String roomId);

        void addRoomCollect(String roomId);

        void applyWheatWait(String roomId,String pitNumber);  //待上麦发送上麦申请

        void follow(String targetUserId, int type);

        void deleteApply(String applyId, int position);    //移除申请排麦用户

        void agreeApplyAll(String roomId, int position);  //批量同意

        void upWheat();   //上麦

        /**
         * type is a String here, while quit and switchVoice take an int type.
         */
        void closePit(String userId, String type, String pitNumber, String roomId); //封麦操作

        void showRoomWheat(HousePitBean housePitBean, int cardiac);
    }

    /**
     * Bound to Activity through IView<Activity>, and it also declares getActivity itself.
     */
    public interface View extends IView<Activity> {

        Activity getActivity();

        void roomAuthSuccess(RoomAuthModel model);  // 房间认证

        void roomAuthFail();

        void applyWheatSuccess(String pitNumber);   //上麦

        /**
         * Unlike applyWheatSuccess, this returns a type string together with the pit number.
         */
        void applyWheatWaitSuccess(String pitNumber,String type);  // 开启连线申请上麦

        void downWheatSuccess(String pitNumber);   //把用户踢下麦

        void shutUpSuccess(String userId, String type, String pitNumber, String userName); //禁言

        /**
         * Shares its name with the presenter's setRoomBanned but has no roomId; renaming one does
         * not rename the other.
         */
        void setRoomBanned(String userId, int type, String userName);  // 加黑名单

        void kickOutSuccess(String userId, String userName);      //踢管理员

        void removeFavoriteSuccess();

        void addRoomCollectSuccess();

        void setRoomEnterSuccess(WheatModel model);

        void quitSuccess(int type);

        void showRoomExit();  // 上麦直接跳出界面

        void selectExpressionSuccess(EmojiModel model);

        void clearCardiacSuccess();  // 移除麦上用户后该麦位应该所有人能上麦

        void sendTextMesg(String content);

        void switchVoiceSuccess(int type);

        void setRoomCardiacSuccess();

        void clearRoomCardiacSuccess();    // 管理员点击  清除抱麦  移除所有抱麦操作

        void downUserWheatSuccess(String userName, String pitNumber);  //把用户踢下麦

        void agreeApplySuccess();

        /**
         * Argument order differs from the presenter's closePit (userId, type, pitNumber, roomId):
         * here type comes first and userId last, so values must not be forwarded in the same
         * order.
         */
        void closePitSuccess(String type, String pitNumber, String userId);    // （普通用户禁麦     管理员封麦）

        void setRowWheat(String rowWheat);//添加排麦用户

        void givingGifts(String userId);

        void givingGiftsPersonal(String userId, String userName);

        void agreeApplyAllSuccess();

        /**
         * Exposes the room id from the view side, though many presenter methods still take roomId
         * as an explicit argument.
         */
        String getRoomId();

    }
}

package com.renvalor.xqipao.ui.room.fragment;

import com.renvalor.xqipao.data.HousePitBean;

import java.util.List;

/**
 * Room and user IDs are all passed as Strings, so implementers must accept that form.
 */
public interface RoomFragmentListener {

    void onEmoj();

    void sendMesg();

    void closedWheat();

    boolean isStayHost();

    String getWheat();

    void downWheat();

    void rowWheat();

    void getOnWheat(String uid);

    void setClientRole(int role);

    boolean isHostPeople();

    boolean isWheat();

    void applyWheat(String uid);

    void cancelRoomBanned(String roomId, String uid);

    void downUserWheat(String roomId, String uid);

    void getRoomUserInfo(String uid);

    /**
     * The mute duration arrives as a string, and this interface sets no unit or format for it.
     */
    void shutUp(String roomId, String uid, String shutUpTime);

    void addRoomBanned(String roomId, String uid);

    void startQiuGame();

    void kickOut(String roomId, String uid);

    void applyWheatWait(String uid);

    void muteLocalAudioStream(boolean flag);

    void roomCardiac();

    void clearCardiac();

    String getRoomId();

    // 送礼
    void givingGifts(RoomGiftFragment.GiftUser giftUser, String type);

    String getUserId_2();

    String getToChatrooms();

    /**
     * Amount and price also travel as strings, leaving any numeric parsing or checks to the
     * implementer.
     */
    void sendGiftMessage(String giftid, String giftname, String amount, String giftPirce, String touid, String toNickname, String uid, String nickName);

    void clearRoomCardiac();

    void showRoomMore(int showRoomMore);

    int getShowBallGame();

    int getRole();

    void showRoomWheat(String type);

    void agreeApplyAll();

    void agreeApply();

    void closePit();

    /**
     * The game payload is an opaque string whose format this interface does not define.
     */
    void sendGameData(String gameId, String gameType, String data, String UserId);

    void muteAllRemoteAudioStreams(boolean muted);

    List<HousePitBean> getHousePit();

    void sendStartGame(String gameId);

    void sendOverGame(String gameId);
}

/*
 * Keeps one WebSocket connection to the configured socket host, turns incoming JSON pushes into
 * EventBus events, and builds the outgoing JSON commands. initSocket or startSocket opens the
 * client. On open, the reconnect count is reset, a WebSocketEvent is posted, an "init" message
 * carrying the token is sent, and a ping starts every 10 seconds. Each push is posted raw with
 * code 2001 and then, by its "type", as room-specific events, several of them only when otherUser
 * matches the logged-in user. A close is either reported as manual, after closeSocket, or retried
 * after 5 seconds; every sender goes through sendMessage, which drops anything sent while the
 * client is not open.
 */
package com.renvalor.xqipao.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.data.ApproachBean;
import com.renvalor.xqipao.data.EggGiftModel;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.HouseUserBean;
import com.renvalor.xqipao.data.WebSockerModel;
import com.renvalor.xqipao.data.WheatModel;
import com.renvalor.xqipao.data.even.HoldingWheatEvent;
import com.renvalor.xqipao.data.even.KickOutRoomEvent;
import com.renvalor.xqipao.data.even.NobilityEvent;
import com.renvalor.xqipao.data.even.RoomBannedEvent;
import com.renvalor.xqipao.data.even.RoomIfoEvent;
import com.renvalor.xqipao.data.even.RoomManagerEvent;
import com.renvalor.xqipao.data.even.ShutupEvent;
import com.renvalor.xqipao.data.even.WebSocketEvent;
import com.renvalor.xqipao.utils.view.room.RoomHeadInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.jetbrains.annotations.NotNull;

/**
 * Lazily created singleton; the client, timers and counters below are shared by every caller of
 * getInstance.
 */
public class WebSocketUtils {

    private static WebSocketUtils instance;

    /**
     * Synchronized so that two threads calling this for the first time still end up with a single
     * instance.
     */
    public static synchronized WebSocketUtils getInstance() {
        if (instance == null)
            instance = new WebSocketUtils();
        return instance;
    }

    private String TAG = "web_socket";
    /**
     * Replaced by a fresh anonymous client whenever startSocket finds it null or not open, and set
     * to null by closeSocket.
     */
    WebSocketClient client;
    URI uri;
    /**
     * Read once from a string resource when the singleton is constructed, so MyApplication must
     * already exist by then.
     */
    String address = MyApplication.getInstance().getString(com.lnkj.renvalor.R.string.socket_host);

    /**
     * One-shot 5-second reconnect delay; disposed on a successful open, on a manual close and when
     * the retry limit is passed.
     */
    Disposable timer;
    /**
     * The 10-second ping subscription; replaced on each open and disposed when the socket is given
     * up or closed by hand.
     */
    Disposable timerHeart;
    /**
     * Number of retries fired since the last successful open; reset to 0 on open, on a manual
     * close and after more than 10 retries.
     */
    int reconnectTimes;
    /**
     * Set by closeSocket so that onClose treats the close as intentional and does not reconnect;
     * initSocket clears it again.
     */
    boolean isHandClose;

    /**
     * When already open, only posts code 2000 so callers get the same signal as a fresh login;
     * otherwise it clears the manual-close flag so that later drops are retried, then connects.
     */
    public void initSocket() {
        if (client != null && client.isOpen()) {
            EventBus.getDefault().post(new WebSockerModel(2000, "登录成功!", ""));
        } else {
            isHandClose = false;
            startSocket();
        }
    }


    /**
     * The URI is parsed again on every call; if parsing throws, the exception is only printed and
     * uri keeps its previous value.
     */
    public void startSocket() {
        try {
            uri = new URI(address);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // A new client is built only when there is none or the current one is not open, so calling
        // this while connected does nothing more than parse the URI.
        if (client == null || !client.isOpen()) {
            client = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Clearing the count and the pending retry ends the reconnect cycle once a
                    // connection succeeds.
                    reconnectTimes = 0;
                    if (timer != null)
                        timer.dispose();

                    EventBus.getDefault().post(new WebSocketEvent());
                    // Registration is sent from here because sendMessage drops anything sent
                    // before the client is open.
                    registerWebSocket();
                    // The old heartbeat is disposed first so that repeated reconnects never leave
                    // several ping streams running at once.
                    if (timerHeart != null)
                        timerHeart.dispose();
                    // interval emits first after 10 seconds and then every 10 seconds; each tick
                    // sends {"type":"ping"} through sendMessage, which skips it while the socket
                    // is down.
                    timerHeart = Observable.interval(10, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            JSONObject params = new JSONObject();
                            params.put("type", "ping");
                            sendMessage(params.toString());
                        }
                    });
                }

                @Override
                public void onMessage(String result) {
                    LogUtils.e("推送接收到的数据：", result);
                    // A null parse result skips all handling, including the 2001 broadcast.
                    JSONObject jsonObject = JSON.parseObject(result);

                    if (jsonObject != null) {
                        String type = jsonObject.getString("type");
                        String message = jsonObject.getString("message");
                        // otherUser is read only when message looks like a JSON object; for
                        // example, {"otherUser":"12"} gives "12", while a plain text message gives
                        // null.
                        String otherUser = message != null && message.startsWith("{") ? JSON.parseObject(message).getString("otherUser") : null;
                        // Every parsed push is broadcast raw with code 2001 before any
                        // type-specific event, so generic listeners see all traffic.
                        EventBus.getDefault().post(new WebSockerModel(2001, "收到消息!", result));

                        // Types not listed below produce only the 2001 event.
                        switch (type) {
                            case "nobility":
                                // The nobility payload in message is deserialized into
                                // ApproachBean and forwarded as a NobilityEvent.
                                ApproachBean approachBean = JSONObject.parseObject(message, ApproachBean.class);
                                EventBus.getDefault().post(new NobilityEvent(approachBean));
                                break;

                            case "setRoomBanned":
                                // RoomBannedEvent is posted only to the user who was targeted; the
                                // log line runs for every user.
                                if (otherUser.equals(MyApplication.getInstance().user.getUser_id()))
                                    EventBus.getDefault().post(new RoomBannedEvent());
                                LogUtils.e("添加禁言", otherUser);
                                break;

                            case "setManager":
                                // RoomManagerEvent carries true here for a granted role and false
                                // in deleteManager below.
                                if (otherUser.equals(MyApplication.getInstance().user.getUser_id()))
                                    EventBus.getDefault().post(new RoomManagerEvent(true));
                                LogUtils.e("添加管理员", otherUser);
                                break;
                            case "deleteManager":
                                if (otherUser.equals(MyApplication.getInstance().user.getUser_id()))
                                    EventBus.getDefault().post(new RoomManagerEvent(false));
                                LogUtils.e("删除管理员", otherUser);
                                break;

                            case "getOnWheat":
                                // Only the user who was pulled onto a seat receives
                                // HoldingWheatEvent, which carries that user's id.
                                if (otherUser.equals(MyApplication.getInstance().user.getUser_id()))
                                    EventBus.getDefault().post(new HoldingWheatEvent(otherUser));
                                LogUtils.e("抱上麦", otherUser);
                                break;

                            // These types all carry a full room snapshot in message, which is
                            // turned into one RoomIfoEvent and posted to every listener, whoever
                            // the target is.
                            case "applyWheat":
                            case "kickOutRoom":
                            case "shutup":
                            case "setCardiac":
                            case "underWheat":
                            case "agreeApply":
                            case "clearCardiac":
                            case "downWheat":
                            case "leaveGroup":
                            case "closePit":
                            case "clearRoomCardiac":
                            case "switchVoice":
                            case "updateRoomInfo":
                                LogUtils.e("推送：类型=》", type);
                                LogUtils.e("推送：数据=》", message);

                                WheatModel wheatModel = JSONObject.parseObject(message, WheatModel.class);
                                List<HousePitBean> housePitBeans = wheatModel.getList().getHouse_pit();
                                HouseUserBean houseUserBean = wheatModel.getList().getHouse_user();
                                RoomIfoEvent roomIfoEvent = toRoomIfoEvent(wheatModel, housePitBeans, houseUserBean);
                                EventBus.getDefault().post(roomIfoEvent);


                                // After the snapshot, only kickOutRoom and shutup go on to post a
                                // personal event, and only for the targeted user; the other
                                // grouped types stop here.
                                switch (type) {
                                    case "kickOutRoom":
                                        if (otherUser.equals(MyApplication.getInstance().user.getUser_id())) {
                                            EventBus.getDefault().post(new KickOutRoomEvent());
                                        }
                                        LogUtils.e("踢出房间；", otherUser);
                                        break;

                                    case "shutup":
                                        if (otherUser.equals(MyApplication.getInstance().user.getUser_id()))
                                            EventBus.getDefault().post(new ShutupEvent());
                                        LogUtils.e("禁麦；", otherUser);
                                        break;
                                }

                                break;
                        }
                    }
                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    // A manual close posts code 2003, then stops both the retry and the heartbeat
                    // so nothing restarts the socket.
                    if (isHandClose) {
                        EventBus.getDefault().post(new WebSockerModel(2003, "主动关闭成功!", s));
                        LogUtils.e(TAG, "主动关闭成功" + s);
                        reconnectTimes = 0;
                        if (timer != null)
                            timer.dispose();
                        if (timerHeart != null) {
                            timerHeart.dispose();
                        }
                    } else {
                        // Each retry fires after 5 seconds, counts itself and calls startSocket,
                        // which builds a new client because the old one is no longer open.
                        timer = Observable.timer(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                LogUtils.e(TAG, "重连");
                                reconnectTimes++;
                                startSocket();
                            }
                        });
                        // Tested right after the retry is scheduled: once 11 retries have run
                        // without an open in between, the following close posts 2002, resets the
                        // count and cancels the retry just scheduled, so reconnection stops until
                        // startSocket or initSocket is called again.
                        if (reconnectTimes > 10) {
                            EventBus.getDefault().post(new WebSockerModel(2002, "关闭成功!", s));
                            reconnectTimes = 0;
                            if (timer != null)
                                timer.dispose();
                            if (timerHeart != null) {
                                timerHeart.dispose();
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Posts code 2003, the same code a manual close uses, with empty text; it
                    // schedules nothing itself, so any reconnect depends on onClose.
                    EventBus.getDefault().post(new WebSockerModel(2003, "出现错误!", ""));
                    LogUtils.e(TAG, "出现错误" + e.getMessage());
                }
            };
            // connect returns without waiting for the handshake; the callbacks above run later on
            // the client's own thread.
            client.connect();
        }
    }

    /**
     * Copies one room snapshot into the event, and works out the host, seat and occupancy flags
     * from the pit list through RoomPlug.
     */
    @NotNull
    private RoomIfoEvent toRoomIfoEvent(WheatModel wheatModel, List<HousePitBean> housePitBeans, HouseUserBean houseUserBean) {
        RoomIfoEvent roomIfoEvent = new RoomIfoEvent();
        roomIfoEvent.setToChatRooms(houseUserBean.getChatrooms());
        roomIfoEvent.setHousePitBeanList(housePitBeans);
        roomIfoEvent.setHouseUserBean(houseUserBean);
        roomIfoEvent.setCardiac(houseUserBean.getCardiac());
        roomIfoEvent.setOtherUser(wheatModel.getOtherUser());
        roomIfoEvent.setWheat(houseUserBean.getWheat());
        roomIfoEvent.setStayHost(RoomPlug.isStayHost(housePitBeans));
        // This replaces the value set from houseUserBean two lines up, so the event carries the
        // flag worked out from the pit list.
        roomIfoEvent.setWheat(RoomPlug.isStayWheat(housePitBeans));
        roomIfoEvent.setHostPeople(RoomPlug.isHostExistence(housePitBeans));//麦上是否有人
        roomIfoEvent.setApplyCount(houseUserBean.getApply_count());

//                  用户的座位信息
        HousePitBean housePitBean = RoomPlug.getPersonalData(housePitBeans);
        roomIfoEvent.setUserHousePit(housePitBean);

        roomIfoEvent.setRoomHeadInfo(toRoomHeadInfo(houseUserBean));
        return roomIfoEvent;
    }

    @NotNull
    private RoomHeadInfo toRoomHeadInfo(HouseUserBean houseUserBean) {
        RoomHeadInfo roomHeadInfo = new RoomHeadInfo();
        roomHeadInfo.setRoomPopularity(houseUserBean.getPopularity());
        roomHeadInfo.setRoomTypeName(houseUserBean.getLabel_name());
        roomHeadInfo.setRoomId(houseUserBean.getRoom_id());
        roomHeadInfo.setIsPassword(houseUserBean.getIs_password());
        roomHeadInfo.setRoomName(houseUserBean.getRoom_name());
        return roomHeadInfo;
    }

    //发送消息
    public void sendMessage(String message) {
        LogUtils.e("发送消息：", message);
        // All four state checks must pass; otherwise the message is logged and dropped, since
        // nothing is queued for later.
        if (client != null && !client.isConnecting() && !client.isClosed() && client.isOpen()) {
            try {
                client.send(message);
            } catch (Exception e) {
                e.printStackTrace();
                // After a failed send, startSocket rebuilds the client only when it is no longer
                // open.
                startSocket();
            }

        } else {
            LogUtils.e(TAG, "未建立实时通信");
        }
    }

    //关闭webSocket
    public void closeSocket() {
        // The flag is set before close so that the onClose callback sees the close as manual and
        // does not schedule a retry.
        isHandClose = true;
        if (client != null) {
            client.close();
            // Dropping the reference makes the next initSocket or startSocket build a fresh
            // client.
            client = null;
        }
    }

    /**
     * Called from onOpen; the server receives the token in an "init" message before any room
     * command.
     */
    void registerWebSocket() {
        JSONObject params = new JSONObject();
        params.put("type", "init");
        params.put("token", MyApplication.getInstance().getToken());
        sendMessage(params.toString());
    }

    /**
     * Generic command with the type chosen by the caller, plus token and room; the overload below
     * adds a target user_id.
     */
    public void sendData(String type, String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    public void sendData(String type, String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        params.put("user_id", userId);
        sendMessage(params.toString());
    }

    /**
     * Unlike leaveGroup, this also sends a fixed "message" field alongside the type.
     */
    public void joinGroup(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "joinGroup");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        params.put("message", "joinGroup success");
        sendMessage(params.toString());
    }

    public void leaveGroup(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "leaveGroup");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 同意上麦
     */

    public void agreeApply(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "agreeApply");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 申请上麦
     */

    public void applyWheat(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "applyWheat");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 踢出房间
     */

    public void kickOutRoom(String roomId, String userId) {
        // Sends no token; the command carries only the room and the target user.
        JSONObject params = new JSONObject();
        params.put("type", "kickOutRoom");
        params.put("user_id", userId);
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 申请下麦
     */

    public void underWheat(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "underWheat");
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("token", MyApplication.getInstance().getToken());
        sendMessage(params.toString());
    }

    /**
     * 退出房间
     */

    public void quitRoom(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "quitRoom");
        params.put("room_id", roomId);
        params.put("token", MyApplication.getInstance().getToken());
        sendMessage(params.toString());
    }

    /**
     * 添加禁言
     */

    public void setRoomBanned(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "setRoomBanned");
        params.put("room_id", roomId);
        params.put("user_id", userId);
        sendMessage(params.toString());
    }

    /**
     * 解除禁言
     */

    public void cancelRoomBanned(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "cancelRoomBanned");
        params.put("room_id", roomId);
        params.put("user_id", userId);
        sendMessage(params.toString());
    }

    /**
     * 禁麦
     */

    public void shutup(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "shutup");
        params.put("room_id", roomId);
        params.put("user_id", userId);
        sendMessage(params.toString());
    }

    /**
     * 锁坑／解锁坑
     */

    public void closePit(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "closePit");
        params.put("room_id", roomId);
        // The user_id is always the logged-in user's id, not a parameter.
        params.put("user_id", MyApplication.getInstance().user.getUser_id());
        sendMessage(params.toString());
    }

    /**
     * 清除麦上心跳
     */

    public void clearCardiac(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "clearCardiac");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 清除房间心跳
     */

    public void clearRoomCardiac(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "clearRoomCardiac");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 添加管理员
     */

    public void setRoomManager(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "setManager");
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("token", MyApplication.getInstance().getToken());
        sendMessage(params.toString());
    }

    /**
     * 删除管理员
     */

    public void deleteRoomManager(String roomId, String userId) {
        JSONObject params = new JSONObject();
        params.put("type", "deleteManager");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("user_id", userId);
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 下麦
     */

    public void downWheat(String roomId) {
        JSONObject params = new JSONObject();
        // Carries only the type and the room, with no token and no user.
        params.put("type", "downWheat");
        params.put("room_id", roomId);
        sendMessage(params.toString());
    }

    /**
     * 房间切换语音
     */
    public void switchVoice(String roomId) {
        JSONObject params = new JSONObject();
        params.put("type", "switchVoice");
        params.put("room_id", roomId);
        params.put("token", MyApplication.getInstance().getToken());
        sendMessage(params.toString());
    }

    /**
     * 赠送礼物
     */
    public void giveGift(String gift_id, String user_id, String number, String room_id) {
        JSONObject params = new JSONObject();
        params.put("type", "giveGift");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("gift_id", gift_id);
        params.put("user_id", user_id);
        params.put("number", number);
        params.put("room_id", room_id);
        sendMessage(params.toString());
    }

    /**
     * Sends only the type field, with no room, user or token.
     */
    public void setCardiac() {
        JSONObject params = new JSONObject();
        params.put("type", "setCardiac");
        sendMessage(params.toString());
    }

    /**
     * 刷新礼物数据
     */
    public void refresh2(String gift_id, String number, String user_id, String room_id) {
        JSONObject params = new JSONObject();
        params.put("type", "refresh2");
        params.put("token", MyApplication.getInstance().getToken());
        params.put("gift_id", gift_id);
        params.put("number", number);
        params.put("user_id", user_id);
        params.put("room_id", room_id);
        sendMessage(params.toString());
    }

    public void refresh1(List<EggGiftModel> gifts) {
        JSONObject params = new JSONObject();
        params.put("type", "refresh1");
        params.put("token", MyApplication.getInstance().getToken());
        // The gift list is stored under "gift" and becomes a JSON array when the object is turned
        // into a string.
        params.put("gift", gifts);
        sendMessage(params.toString());
    }

    /**
     * 场景互动通知
     */
    public void face(String pit, String face_spectial, String room_id, int type, int number) {
        // type and number go in as ints inside the nested object, while the outer envelope's type
        // is the string "face", giving {"type":"face","message":{...},"room_id":...}.
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("number", number);
        params.put("pit", pit);
        params.put("face_spectial", face_spectial);


        JSONObject message = new JSONObject();
        message.put("type", "face");
        message.put("message", params);
        message.put("room_id", room_id);

        sendMessage(message.toString());
    }

    /**
     * 发起上锁
     */
    public void addLock(String room_id) {
        JSONObject params = new JSONObject();
        params.put("type", "addLock");
        params.put("room_id", room_id);
        sendMessage(params.toString());
    }

    /**
     * 房间信息
     */
    public void updateRoomInfo(String room_id) {
        JSONObject params = new JSONObject();
        params.put("type", "updateRoomInfo");
        params.put("room_id", room_id);
        sendMessage(params.toString());
    }

    /**
     * 抱用户上麦
     */
    public void getOnWheat(String user_id) {
        // Only user_id is sent; no room or token goes with it.
        JSONObject params = new JSONObject();
        params.put("type", "getOnWheat");
        params.put("user_id", user_id);
        sendMessage(params.toString());
    }

    /**
     * 贵族 websocket 通知
     */
    public void sendNobility(String roomId, String userId, String userName, String nobilityName, String headPicture, int nobilityId) {
        JSONObject params = new JSONObject();
        params.put("type", "nobility");
        params.put("room_id", roomId);

        // Nobility details are nested under "message", the same field onMessage reads for the
        // nobility type.
        JSONObject message = new JSONObject();
        message.put("userId", userId);
        message.put("userName", userName);
        message.put("nobilityName", nobilityName);
        message.put("headPicture", headPicture);
        message.put("nobilityId", nobilityId);

        params.put("message", message);
        sendMessage(params.toString());
    }

    /**
     * Only tells the server that the app is closing; the socket itself stays open until
     * closeSocket is called.
     */
    public void sendColse() {
        JSONObject params = new JSONObject();
        String type = "closeApp";
        params.put("type", type);
        params.put("message", type);
        sendMessage(params.toString());
    }
}

// Stand-in for the app's backend (not available): the room socket. It keeps which room each connection is in
// and passes each message to everyone in that room, the sender too (but for its joining): a seat change goes with the room's seats as they are now.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class RoomSocket extends WebSocketServer {
    /** Types whose message is the room's state, {list: {house_user, house_pit}, otherUser}, as WebSocketUtils reads it. */
    static final Set<String> SEATS = new HashSet<>(Arrays.asList("applyWheat", "kickOutRoom", "shutup", "setCardiac", "underWheat",
            "agreeApply", "clearCardiac", "downWheat", "leaveGroup", "closePit", "clearRoomCardiac", "switchVoice", "updateRoomInfo", "setRoomBanned", "setManager", "deleteManager"));
    private final Store st;
    private final Req req;
    private final CountDownLatch started = new CountDownLatch(1);

    RoomSocket(Store st, int port, int httpPort) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.st = st;
        this.req = new Req(Collections.emptyMap(), null, "http://127.0.0.1:" + httpPort);
        setReuseAddr(true);
    }

    /** Starts listening and waits until it does. */
    void begin() {
        start();
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void end() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Each connection carries {user_id, room_id}: who it is (from a token) and the room it joined. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new JSONObject());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject msg = JSON.parseObject(text);
        JSONObject at = conn.getAttachment();
        String type = msg.getString("type");
        synchronized (st) {
            String user = st.tokens.get(msg.getString("token"));
            if (user != null) at.put("user_id", user);
            String room = msg.containsKey("room_id") ? msg.getString("room_id") : at.getString("room_id");
            if ("joinGroup".equals(type)) at.put("room_id", room);
            if ("quitRoom".equals(type)) at.remove("room_id");
            boolean all = "refresh1".equals(type); // a golden-egg win goes to every room, unless kept private (publish 0)
            if (type == null || room == null && !all || Arrays.asList("init", "ping", "quitRoom").contains(type)) return;
            String other = msg.containsKey("user_id") ? msg.getString("user_id") : at.getString("user_id");
            JSONObject message;
            if (SEATS.contains(type) && st.rooms.containsKey(room)) {
                message = new JSONObject(true).fluentPut("list", XRoomApi.list(st, st.rooms.get(room), req));
            } else {
                message = msg.get("message") instanceof JSONObject ? msg.getJSONObject("message") : new JSONObject(msg);
                message.remove("token");
                if ("giveGift".equals(type) || "refresh2".equals(type)) GiftApi.describe(st, message, at.getString("user_id"), req);
                if (all) message.put("nickname", st.user(at.getString("user_id")) == null ? "" : st.user(at.getString("user_id")).getString("nickname"));
            }
            message.put("otherUser", other);
            String out = new JSONObject(true).fluentPut("type", type).fluentPut("room_id", room).fluentPut("message", message).toJSONString();
            if ("leaveGroup".equals(type)) at.remove("room_id");
            for (WebSocket c : getConnections()) {
                if (all ? c != conn && !"0".equals(msg.getString("publish"))
                        : (c != conn || !"joinGroup".equals(type)) && room.equals(((JSONObject) c.getAttachment()).getString("room_id"))) c.send(out);
            }
            JSONObject who = "joinGroup".equals(type) ? st.user(other) : null, seen = new JSONObject();
            if (who != null) VipApi.fill(st, who, seen);
            if (who != null && !"0".equals(seen.getJSONObject("rank_info").getString("nobility_id"))) { // a noble's entrance is announced to the room
                String noble = new JSONObject(true).fluentPut("type", "nobility").fluentPut("room_id", room).fluentPut("message",
                        seen.getJSONObject("rank_info").fluentPut("nickname", who.getString("nickname")).fluentPut("otherUser", other)).toJSONString();
                for (WebSocket c : getConnections()) if (c != conn && room.equals(((JSONObject) c.getAttachment()).getString("room_id"))) c.send(noble);
            }
        }
    }
}

package com.renvalor.xqipao.ui.room;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment1.trans.TransEaseChatFragment;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.renvalor.xqipao.utils.dialog.RoomPasswordDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomExitDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomMoreDialog;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The voice room RoomActivity, signed in as user 1 (owner of 10001, admin of 10003, visitor elsewhere). */
public class RoomActivityTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<JSONObject> heard = new CopyOnWriteArrayList<>();
    private WebSocketClient other;

    @Before
    public void signIn() {
        logIn();
        MyApplication.getInstance().getUser_2().setNickname("泡泡糖");
        EMClient.getInstance().login("u1", "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @After
    public void leave() {
        for (ActivityController<?> c : opened) c.destroy();
        WebSocketUtils.getInstance().closeSocket();
        if (other != null) other.close();
    }

    @Test
    public void job1_entersALockedRoomWithItsPasswordExitsAndIsPutOutOfAnother() throws Exception {
        RoomActivity room = open("10004");
        RoomPasswordDialog ask = waitForDialog(RoomPasswordDialog.class, null);
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("0000");
        click(ask.findViewById(R.id.btn_submit));
        waitForToast("房间密码错误");
        ((GridPasswordView) ask.findViewById(R.id.pswView)).setText("1234");
        click(ask.findViewById(R.id.btn_submit));
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertFalse(ask.isShowing());
        assertEquals("午后咖啡", text(room.findViewById(R.id.tv_room_name)));
        assertEquals("主持麦", text(room.findViewById(R.id.dwhv_host).findViewById(R.id.tv_user_name)));
        assertEquals("上麦", text(room.findViewById(R.id.btn_mic_up)));
        TransEaseChatFragment chat = (TransEaseChatFragment) room.getSupportFragmentManager().findFragmentById(R.id.rl_public_screen);
        waitFor(() -> chat.getMessageList().getAdapter().getItemCount() == 1);
        assertEquals("官方公告：请文明聊天，禁止发布违规内容。", chat.getMessageList().getAdapter().getItem(0).getBody().getMessage());
        assertEquals("VIP1 泡泡糖 进入了房间", text(room.findViewById(R.id.userintoview)));
        click(room.findViewById(R.id.iv_more));
        click(waitForDialog(RoomMoreDialog.class, null).findViewById(R.id.tv_exit));
        click(waitForDialog(RoomExitDialog.class, null).findViewById(R.id.tv_exit));
        waitFor(room::isFinishing);
        assertEquals(0, post(token("13800000004"), "/Api/UserRoomApi/roomOnLine", "id", "10004").getJSONArray("data").size());

        String owner = token("13800000002");
        listen(owner, "10002");
        RoomActivity second = open("10002");
        hear("joinGroup");
        assertEquals(1, post(owner, "/api/room/kickOut", "room_id", "10002", "user_id", "1").getIntValue("status"));
        other.send(new JSONObject().fluentPut("type", "kickOutRoom").fluentPut("token", owner).fluentPut("room_id", "10002").fluentPut("user_id", "1").toJSONString());
        waitForToast("您被房主踢出房间");
        waitFor(second::isFinishing);
    }

    private RoomActivity open(String roomId) {
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class,
                new Intent(MyApplication.getInstance(), RoomActivity.class).putExtra("roomId", roomId)).setup();
        opened.add(room);
        return room.get();
    }

    /** Waits until the latest dialog is a showing one of that type, other than before. */
    private static <T extends Dialog> T waitForDialog(Class<T> type, Dialog before) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String token(String mobile) {
        synchronized (server.store) {
            return server.store.newToken(server.store.userByMobile(mobile));
        }
    }

    /** Posts as another user; returns the whole answer. */
    private static JSONObject post(String token, String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8077" + path).header("token", token).post(form.build()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Another user's socket, in the room. */
    private void listen(String token, String roomId) throws Exception {
        other = new WebSocketClient(new URI("ws://127.0.0.1:8078/")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                heard.add(JSON.parseObject(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        other.connectBlocking();
        other.send(new JSONObject().fluentPut("type", "joinGroup").fluentPut("token", token).fluentPut("room_id", roomId).toJSONString());
    }

    /** The next message of that type the other user hears. */
    private JSONObject hear(String type) {
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            for (JSONObject m : heard) if (type.equals(m.getString("type"))) found[0] = m;
            return found[0] != null;
        });
        heard.remove(found[0]);
        return found[0];
    }
}

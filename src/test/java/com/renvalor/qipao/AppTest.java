package com.renvalor.qipao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renvalor.qipao.ui.main.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.hyphenate.chat.EMClient;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import java.net.URI;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh stub server on the port the app's setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    /**
     * ARouter keeps its application in statics; the next test's application starts it anew.
     * ButterKnife's click debouncing is a static too, cleared by a post that may not have run.
     */
    /** Another user's socket in a room, and what it hears. */
    protected final List<JSONObject> heard = new CopyOnWriteArrayList<>();
    protected WebSocketClient other;

    protected void listen(String token, String roomId) throws Exception {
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
    protected JSONObject hear(String type) {
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            for (JSONObject m : heard) if (type.equals(m.getString("type"))) found[0] = m;
            return found[0] != null;
        });
        heard.remove(found[0]);
        return found[0];
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        if (other != null) other.close();
        server.stop();
        started.clear();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (String router : new String[]{"ARouter", "_ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance"); // and a new event bus: screens left
        bus.setAccessible(true);                                                                  // open by a test hear no more
        bus.set(null, null);
        Field socket = WebSocketUtils.class.getDeclaredField("instance"); // so does the room socket: closed and made anew
        socket.setAccessible(true);
        if (socket.get(null) != null) ((WebSocketUtils) socket.get(null)).closeSocket();
        socket.set(null, null);
        for (Field manager : EMClient.class.getDeclaredFields()) { // the chat SDK lives on across tests: a fresh start
            manager.setAccessible(true);
            if (manager.getName().endsWith("Manager")) for (Field kept : manager.getType().getDeclaredFields()) {
                kept.setAccessible(true);
                Object value = kept.get(manager.get(EMClient.getInstance()));
                if (value instanceof java.util.Collection) ((java.util.Collection<?>) value).clear();
                if (value instanceof java.util.Map) ((java.util.Map<?, ?>) value).clear();
            }
        }
    }

    /** Signs in as the seeded user 13800000001 (user_id "1"): a token the server knows and the app's user. */
    protected void logIn() {
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000001")));
        UserBean user = new UserBean();
        user.setUser_id("1");
        MyApplication.getInstance().setUser(user);
    }

    /** Runs the main thread until the condition holds; requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static final List<Intent> started = new ArrayList<>();

    /** Waits for the given screen to be started, from the activity or the app, and returns its intent. */
    public static Intent waitForStart(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(from.getApplication()).getNextStartedActivity()) != null; ) started.add(next);
            for (Intent intent : started) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) found[0] = intent;
            }
            started.remove(found[0]);
            return found[0] != null;
        });
        return found[0];
    }

    /** Shows the fragment in a plain activity with the app's theme; its view is made and it is resumed. */
    public static <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** A load-more that fails (the server no longer knows the token); the token is back after it. */
    protected static void failLoadMore(com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
        String token = MyApplication.getInstance().getToken();
        MyApplication.getInstance().setToken("expired");
        ShadowToast.reset();
        srl.autoLoadMore();
        waitForToast("请先登录");
        MyApplication.getInstance().setToken(token);
    }

    protected String token(String mobile) {
        synchronized (server.store) {
            return server.store.newToken(server.store.userByMobile(mobile));
        }
    }

    /** Posts as a user; a bare name is a room endpoint. Returns the whole answer. */
    protected static JSONObject post(String token, String path, String... params) throws java.io.IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        String url = "http://127.0.0.1:8077" + (path.startsWith("/") ? path : "/Api/UserRoomApi/" + path);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).header("token", token).post(form.build()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

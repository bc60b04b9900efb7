package com.renvalor.qipao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.renvalor.qipao.ui.fragment2.register.RegisterActivity;
import com.renvalor.qipao.ui.main.UserBean;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app: keeps the signed-in user and token (saved, so a later start stays signed in), the
 * room that is playing, and sets up routing.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private SharedPreferences sp;
    private String token;
    /** A field, not a getter: the platform's hidden ContextWrapper.getUser() holds that name. */
    public UserBean user;
    public boolean isShow;
    public boolean isPlaying;
    public String playCover;
    public String playName;
    public String playId;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        user = JSON.parseObject(sp.getString("user", null), UserBean.class);
        ARouter.init(this);
        loadRoutes();
    }

    /**
     * ARouter finds its generated route tables by scanning the APK's dex files; where it finds none
     * (as under Robolectric), the app's and ARouter's own tables are given to it here, and its
     * interceptor service, which it looks up by route when it starts, is looked up again.
     */
    private void loadRoutes() {
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            for (String module : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance()).loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        save();
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    public void setUser(UserBean user) {
        this.user = user;
        save();
    }

    /** Saves the token with the user, which callers may also have set straight into the field. */
    private void save() {
        sp.edit().putString("token", token).putString("user", user == null ? null : JSON.toJSONString(user)).apply();
    }

    /** Drops the saved sign-in and opens the login screen on a new task. */
    public void reLogin() {
        setToken("");
        setUser(null);
        startActivity(new Intent(this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

/*
 * Checks the splash screen's permission gate and where it goes next. Any refused permission keeps
 * the splash open with a toast. With all granted, it goes to LoginActivity when no token is saved
 * and to HomeActivity when one is.
 */
package com.renvalor.qipao.ui.splash;

import android.Manifest;
import android.content.pm.PackageManager;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.login.activity.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {
    /**
     * The four permissions the splash asks for. Their order matches the result codes passed back
     * in deniedPermissionsKeepTheSplash.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void deniedPermissionsKeepTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // RxPermissions asks through a fragment stored under FRAGMENT_TAG. Calling its
        // onRequestPermissionsResult hands it the answer the system dialog would give.
        RxPermissions.PermissionsFragment asking = (RxPermissions.PermissionsFragment)
                splash.getSupportFragmentManager().findFragmentByTag(RxPermissions.FRAGMENT_TAG);
        // Results line up with PERMISSIONS by index, so only CAMERA, the third, is denied.
        asking.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        waitForToast("请开启相应权限");
        assertFalse(splash.isFinishing());
    }

    @Test
    public void grantedWithoutTokenGoesToLogin() {
        // Granting all four on the application shadow beforehand means none is refused.
        shadowOf(MyApplication.getInstance()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedWithSavedTokenGoesToTheMainScreen() {
        shadowOf(MyApplication.getInstance()).grantPermissions(PERMISSIONS);
        // A saved token is what separates this path from the login one.
        MyApplication.getInstance().setToken("saved");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, HomeActivity.class);
    }
}

package com.renvalor.qipao;

import android.Manifest;

import com.renvalor.qipao.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the stub server and the launcher activity, with its permissions granted;
 * prints the screen the app lands on.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] landed = new String[1];
        waitFor(() -> {
            android.content.Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) landed[0] = next.getComponent().getClassName();
            return landed[0] != null;
        });
        System.out.println("Started " + splash.getClass().getName() + ", landed on " + landed[0]);
    }
}

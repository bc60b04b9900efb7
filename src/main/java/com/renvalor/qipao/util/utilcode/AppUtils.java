package com.renvalor.qipao.util.utilcode;

import android.content.pm.PackageManager;

import com.renvalor.qipao.MyApplication;

/** App helpers (Blankj utilcode style). */
public final class AppUtils {
    /** The app's versionName, or "" if it can't be read. */
    public static String getAppVersionName() {
        MyApplication app = MyApplication.getInstance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

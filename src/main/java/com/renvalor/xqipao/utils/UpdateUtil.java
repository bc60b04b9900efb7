/*
 * Posts an empty request to the app-version endpoint and compares the returned version_name with
 * this app's version name. Equal names, or no data, only show a toast. Any other name, older or
 * newer, opens a dialog showing the server's content text, and its confirm button opens the
 * returned url with ACTION_VIEW.
 */
package com.renvalor.xqipao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.net.Net;
import com.renvalor.qipao.net.UrlUtils;
import com.renvalor.qipao.util.utilcode.AppUtils;
import com.renvalor.qipao.util.utilcode.ToastUtils;

import java.util.HashMap;

/** Asks the server for the latest version; offers its download when it differs from this app's. */
public class UpdateUtil {
    public static void update(Activity activity) {
        Net.post(activity, new UrlUtils().getAppVersion(), new HashMap<>(), new Net.Callback(activity, true) {
            @Override
            public void onSuccess(Object t) {
                // The callback gives an untyped object, so it is serialized to JSON and parsed
                // back in order to read its fields by name.
                JSONObject v = JSON.parseObject(JSON.toJSONString(t));
                // This is a plain string comparison, so 1.2 against 1.2.0 counts as different and
                // shows the dialog.
                if (v == null || AppUtils.getAppVersionName().equals(v.getString("version_name"))) {
                    ToastUtils.showShort("已是最新版本");
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("发现新版本 " + v.getString("version_name"))
                        .setMessage(v.getString("content"))
                        .setPositiveButton("立即更新", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(v.getString("url")))))
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void onError(Throwable apiException) {
            }
        });
    }
}

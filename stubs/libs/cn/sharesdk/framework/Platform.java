// Stand-in for ShareSDK (not served): a share/sign-in platform; sign-in gives this device's account, shares succeed.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String userLabel;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name, String userLabel) {
        this.name = name;
        this.userLabel = userLabel;
    }

    public PlatformDb getDb() { return db; }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    /**
     * Authorizes asynchronously on the main Looper (callers set the listener afterwards): the db gets this
     * platform's account on this device, then onComplete(ACTION_USER_INFOR) runs.
     */
    public void showUser(String account) {
        // Unlike ShareSDK, which authorizes through the platform's app or web page, nothing is
        // contacted and account is ignored: the id is a name-based UUID of platform and device,
        // and the name is the label plus four digits from its hash, so a hash remainder of -42
        // gives 10042 and then "0042".
        post(() -> {
            String id = UUID.nameUUIDFromBytes((name + ":" + deviceId()).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            db.userId = id;
            db.userName = userLabel + String.valueOf(10000 + Math.abs(id.hashCode() % 10000)).substring(1);
            db.userIcon = "";
            HashMap<String, Object> res = new HashMap<>();
            res.put("userId", db.userId);
            res.put("nickname", db.userName);
            res.put("icon", db.userIcon);
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }

    /** Completes asynchronously on the main Looper. */
    public void share(ShareParams params) {
        // Unlike ShareSDK, nothing is sent anywhere: any non-null params report onComplete with an
        // empty map.
        post(() -> {
            if (listener == null) return;
            if (params == null) listener.onError(this, ACTION_SHARE, new IllegalArgumentException("no share params"));
            else listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = db.userName = db.userIcon = null;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String deviceId() {
        String id = null;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            // no application context: fall back to the build fingerprint
        }
        return id != null ? id : Build.FINGERPRINT;
    }

    public static class ShareParams {
        private int shareType;
        private String title, text, titleUrl, url, imageUrl, imagePath, site, siteUrl;
        private Bitmap imageData;

        public int getShareType() { return shareType; }
        public void setShareType(int v) { shareType = v; }
        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public String getText() { return text; }
        public void setText(String v) { text = v; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String v) { titleUrl = v; }
        public String getUrl() { return url; }
        public void setUrl(String v) { url = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String v) { imagePath = v; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap v) { imageData = v; }
        public String getSite() { return site; }
        public void setSite(String v) { site = v; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String v) { siteUrl = v; }
    }
}

// Stand-in for PictureSelector 2.x (not served): opens the system picker (ACTION_GET_CONTENT) and hands back the chosen file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    /** The app, for reading picked content. */
    private static android.content.Context app;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        app = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * The mimeType is ignored, and forResult always asks for images, whereas PictureSelector opens
     * its own gallery for the kind given.
     */
    public Model openGallery(int mimeType) {
        return new Model();
    }

    /** The picked files: a file Uri as its path, other content copied into the cache first. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads the selection list from the result's extra. This stub reads only
        // the data Uri, so at most one file comes back, and a copied file is always named .png.
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return list;
        if ("file".equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath()));
            return list;
        }
        try {
            File out = new File(app.getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
            try (InputStream in = app.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            list.add(new LocalMedia(out.getPath()));
        } catch (Exception e) {
            // unreadable content: nothing picked
        }
        return list;
    }

    /** The picker's options; the system picker has none of them, so they are only kept. */
    public final class Model {
        public Model selectionMode(int mode) { return this; }
        public Model previewImage(boolean b) { return this; }
        public Model isCamera(boolean b) { return this; }
        public Model sizeMultiplier(float f) { return this; }
        public Model setOutputCameraPath(String path) { return this; }
        public Model enableCrop(boolean b) { return this; }
        public Model compress(boolean b) { return this; }
        public Model withAspectRatio(int x, int y) { return this; }
        public Model cropCompressQuality(int q) { return this; }
        public Model minimumCompressSize(int kb) { return this; }
        public Model compressSavePath(String path) { return this; }
        public Model freeStyleCropEnabled(boolean b) { return this; }
        public Model circleDimmedLayer(boolean b) { return this; }
        public Model showCropFrame(boolean b) { return this; }
        public Model rotateEnabled(boolean b) { return this; }
        public Model scaleEnabled(boolean b) { return this; }
        public Model isDragFrame(boolean b) { return this; }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

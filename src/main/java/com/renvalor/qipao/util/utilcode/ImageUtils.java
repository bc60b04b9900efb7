/*
 * Turns a drawable into a bitmap and writes bitmaps to files.
 */
package com.renvalor.qipao.util.utilcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Image helpers (Blankj utilcode style). */
public final class ImageUtils {
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so changing or recycling it
            // affects the drawable too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Sizes are at least 1 because drawables without an intrinsic size report -1, which
        // createBitmap would reject.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap to file (its folder is made); true on success. */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        if (src == null || file == null) return false;
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters for JPEG and WEBP; PNG ignores it. The stream is closed by
            // try-with-resources.
            return src.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}

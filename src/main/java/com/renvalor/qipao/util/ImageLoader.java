package com.renvalor.qipao.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from the server into views.
 */
public class ImageLoader {
    /** An avatar, cut to a circle. */
    public static void loadHead(Context context, ImageView view, String url) {
        if (view != null) Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** A cover or avatar that fills its (rounded) view. */
    public static void loadHead2(Context context, ImageView view, String url) {
        if (view != null) Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** A head picture from a local path or URL. */
    public static void loadHeadLocal(Context context, ImageView view, String path) {
        loadHead(context, view, path);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        if (view != null) Glide.with(context).load(url).into(view);
    }

    /** A dress-up frame, whole. */
    public static void loadImageDress(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    /** A room's background, filling its view. */
    public static void loadRoomBg(Context context, ImageView view, String url) {
        if (view != null) Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** The address to load a picture from; the server already gives whole URLs. */
    public static String getUrl(String url) {
        return url;
    }
}

package com.renvalor.qipao.util;

import com.renvalor.qipao.MyApplication;

/** App-wide paths. */
public class Constants {
    /** Where compressed pictures are written. */
    public static final String IMAGE_PATH = MyApplication.getInstance().getCacheDir() + "/images";
}

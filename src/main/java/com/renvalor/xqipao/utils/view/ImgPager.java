package com.renvalor.xqipao.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A panel that shows its items one after another, every few seconds.
 */
public class ImgPager extends ViewFlipper {
    public ImgPager(Context context) {
        this(context, null);
    }

    public ImgPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setAutoStart(true);
    }
}

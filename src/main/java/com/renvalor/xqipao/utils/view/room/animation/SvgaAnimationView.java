package com.renvalor.xqipao.utils.view.room.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * A gift's full-screen SVGA effect: shown for the effect's run (5 s), then hidden. SVGAImageView here draws
 * nothing (see README), so only its showing is kept.
 */
public class SvgaAnimationView extends SVGAImageView {
    public SvgaAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void load(String url) {
        setVisibility(View.VISIBLE);
        startAnimation();
        postDelayed(() -> {
            stopAnimation();
            setVisibility(View.GONE);
        }, 5000);
    }
}

/*
 * Builds a tada attention animation for a view by combining keyframed scale and rotation values
 * into one ObjectAnimator, which callers start themselves.
 */
package com.renvalor.xqipao.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class GiftAnimatorUtil {
    /** The "tada" shake: the view grows, wobbles and settles back (1 s). */
    public static ObjectAnimator tada(View view) {
        // Scale dips to 0.9 in the first 10 percent, swells to 1.1 by 30 percent, holds until 90
        // percent and then returns to 1; X and Y share these frames so the view keeps its
        // proportions.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        // Rotation swings between -3 and 3 degrees at 30, 50, 70 and 90 percent, starting and
        // ending at 0 so the view comes to rest upright.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.3f, -3f), Keyframe.ofFloat(.5f, 3f), Keyframe.ofFloat(.7f, -3f), Keyframe.ofFloat(.9f, 3f), Keyframe.ofFloat(1f, 0f));
        // The animator is returned unstarted.
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
    }
}

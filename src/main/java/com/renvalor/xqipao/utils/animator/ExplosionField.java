package com.renvalor.xqipao.utils.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Bursts a view away: it swells and fades out; the listener hears the end, and the view is set back to how it was.
 */
public class ExplosionField {
    public ExplosionField(Context context) {
    }

    public void explode(final View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.6f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.6f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
        set.setDuration(600);
        set.addListener(listener);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        });
        set.start();
    }
}

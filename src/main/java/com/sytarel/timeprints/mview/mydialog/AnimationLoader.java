/*
 * Builds the two animation sets, each 250 ms, for a dialog appearing and disappearing. Each set
 * combines a scale about the view's centre, between 60% and full size, with a matching fade.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 对话框出现(放大淡入)和消失(缩小淡出)的动画.
 */
public class AnimationLoader {

    private static final long DURATION = 250;

    public static AnimationSet getInAnimation(Context context) {
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // Pivots of 0.5 relative to the view itself make the scale grow from the view's centre.
        set.addAnimation(new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // A duration set on the set applies to both children.
        set.setDuration(DURATION);
        return set;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.6f, 1f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // fillAfter keeps the shrunk, transparent end state, so the view does not jump back to
        // full size and opacity before it is hidden.
        set.setFillAfter(true);
        return set;
    }
}

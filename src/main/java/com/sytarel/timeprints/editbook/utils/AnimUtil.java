/*
 * Fades a view in or out by animating its alpha through fixed keyframes over the given duration,
 * with no repeats. The fade-in makes the view visible before starting, and the fade-out sets it to
 * GONE only when the animation ends, so the view keeps its layout space while fading.
 */
package com.sytarel.timeprints.editbook.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtil {

    public static void propetyAnim(long duration, final View view){
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "alpha", 0f, 0.2f, 0.5f, 0.7f, 0.9f, 1f);
        anim.setDuration(duration);
        anim.setRepeatCount(0);
        anim.start();

    }

    public static void propetyAnim2(long duration, final View view){
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "alpha", 1f, 0.9f, 0.7f, 0.5f, 0.2f,0f);
        anim.setDuration(duration);
        anim.setRepeatCount(0);
        anim.start();
        // The listener is attached after start(), which works because the end callback arrives
        // later; a cancel also reaches onAnimationEnd, so the view is hidden then too.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

}

/*
 * Draws a spinner of two pairs of open 90-degree arcs around the view's centre. The outer pair
 * turns by degrees and the inner, smaller pair turns by -degrees, so they spin in opposite
 * directions, and both are scaled by scaleFloat. createAnimation starts two endlessly repeating
 * one-second animators that write these two fields and request a redraw, and draw reads them on
 * each frame.
 */
package com.sytarel.timeprints.mview.indicator.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class BallClipRotateMultipleIndicator extends BaseIndicatorController {
    /**
     * Starts at 1 so anything drawn before the animation updates it appears at full size.
     */
    float scaleFloat = 1;
    float degrees;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius;
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        float canvasW = getWidth() / 2;
        float canvasH = getHeight() / 2;
        // outer pair of arcs, rotating forward
        canvas.save();
        canvas.translate(canvasW, canvasH);
        canvas.scale(scaleFloat, scaleFloat);
        canvas.rotate(degrees);
        float[] sweepAngle = new float[]{135, -45};
        for (int i = 0; i < sweepAngle.length; i++) {
            // Inset by 12 on each side of the centred box; for a width of 100, canvasW is 50 and
            // the arc spans -38 to 38.
            RectF rectF = new RectF(-canvasW + 12, -canvasH + 12, canvasW - 12, canvasH - 12);
            // Start angles 135 and -45 are 180 degrees apart, so the two quarter arcs face each
            // other.
            canvas.drawArc(rectF, sweepAngle[i], 90, false, paint);
        }
        // Restoring clears the outer translate, scale and rotate, so the inner pair starts from
        // the original canvas.
        canvas.restore();

        // inner pair of arcs, rotating backward
        canvas.translate(canvasW, canvasH);
        canvas.scale(scaleFloat, scaleFloat);
        canvas.rotate(-degrees);
        float[] sweepAngle2 = new float[]{225, 45};
        for (int i = 0; i < sweepAngle2.length; i++) {
            radius = 1.8f;
            // Dividing by 1.8 shrinks the box; for canvasW 50, the half-width is 50/1.8 - 12,
            // about 15.8.
            RectF rectF = new RectF(-canvasW / radius + 12, -canvasH / radius + 12, canvasW / radius - 12, canvasH / radius - 12);
            canvas.drawArc(rectF, sweepAngle2[i], 90, false, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Shrinks to 60% and back once per second; a repeat count of -1 means it repeats
        // indefinitely.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.6f, 1f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(-1);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                scaleFloat = (float) valueAnimator.getAnimatedValue();
                // Asks for a redraw so draw picks up the new scale.
                postInvalidate();
            }
        });
        // Both animators are started here, before the list is returned.
        scaleAnim.start();

        // One full turn per second, with 180 marking where the first half-second ends.
        ValueAnimator degreesAnim = ValueAnimator.ofFloat(0, 180f, 360f);
        degreesAnim.setDuration(1000);
        degreesAnim.setRepeatCount(-1);
        degreesAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                degrees = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        degreesAnim.start();

        animators.add(scaleAnim);
        animators.add(degreesAnim);
        return animators;
    }
}

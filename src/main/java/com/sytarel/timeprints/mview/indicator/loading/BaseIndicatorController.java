/*
 * Holds the host view for a loading indicator and exposes its size and its redraw request.
 * Subclasses draw against the host's dimensions and return the animators that drive their changes.
 */
package com.sytarel.timeprints.mview.indicator.loading;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载动画指示器的基类: 子类在宿主view上画图形并创建驱动它的动画.
 */
public abstract class BaseIndicatorController {

    /**
     * This must be set through setTarget before getWidth, getHeight or postInvalidate is called,
     * because all three dereference it.
     */
    private View target;

    /**
     * 宿主view, 指示器画在它上面, 尺寸也取自它
     */
    public void setTarget(View target) {
        this.target = target;
    }

    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    /**
     * Uses postInvalidate, which can be called from any thread, not only the UI thread.
     */
    public void postInvalidate() {
        target.postInvalidate();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}

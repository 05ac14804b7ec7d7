/*
 * Consumes MotionEvents, reports whether scaling or dragging is underway, and forwards gestures to
 * a listener.
 */
package com.sytarel.timeprints.editbook.picker.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent event);

    void setOnGestureListener(OnGestureListener listener);

    boolean isScaling();

    boolean isDragging();

}

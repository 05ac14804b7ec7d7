/*
 * Watches the activity's decor view on every global layout pass and compares the window's visible
 * height with the last recorded one. A drop larger than 100 dp is reported as the keyboard
 * showing, and a rise as it hiding, each with the size of the change. Smaller changes are ignored
 * and leave the recorded height as it was. setListener builds the watcher and attaches the
 * callback.
 */
package com.sytarel.timeprints.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, seen as a change of the window's visible height.
 */
public class SoftKeyBoardListener {

    /** Height changes below this (in dp) are layout changes, not the keyboard. */
    private static final int MIN_KEYBOARD_DP = 100;

    private final View rootView;
    private final int minKeyboardHeight;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        minKeyboardHeight = DisplayUtil.dip2px(activity, MIN_KEYBOARD_DP);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout pass only records the starting height, so the initial state
                // fires no event.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Example: visible height falling from 1800 to 1000 px gives change 800, above 300
                // px (100 dp at density 3), so keyBoardShow(800) is called and 1000 becomes the
                // new base.
                int change = visibleHeight - height;
                if (change > minKeyboardHeight) {
                    visibleHeight = height;
                    if (listener != null) {
                        listener.keyBoardShow(change);
                    }
                } else if (-change > minKeyboardHeight) {
                    visibleHeight = height;
                    if (listener != null) {
                        listener.keyBoardHide(-change);
                    }
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /** @param height keyboard height in px */
        void keyBoardShow(int height);

        /** @param height keyboard height in px */
        void keyBoardHide(int height);
    }
}

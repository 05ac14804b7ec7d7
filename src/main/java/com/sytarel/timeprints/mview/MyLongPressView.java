/*
 * Image view that handles all of its own touch events, telling a long press from a short tap. A
 * down schedules a check 250 ms later that performs a long click if the finger is still down and
 * has not moved. An up posts a normal click unless a long click fired, then notifies the
 * LoosenListener. A counter ensures that only the check from the latest down can fire.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MyLongPressView extends AppCompatImageView {

    private boolean isLongTouch = false;
    private int mLastMotionX;
    private int mLastMotionY;
    private int mCounter;

    public MyLongPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLongPressView(Context context) {
        this(context, null);
    }


    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("thread");
            System.out.println("mCounter--->>>" + mCounter);
            System.out.println("isReleased--->>>" + isReleased);
            System.out.println("isMoved--->>>" + isMoved);
            // Example: down, up, then down again quickly makes the counter 2. The first check
            // brings it to 1 and does nothing; the second brings it to 0 and fires only if that
            // second press is still held and unmoved.
            mCounter--;
            if (mCounter <= 0 && !isReleased && !isMoved) {
                isLongTouch = true;
                performLongClick();
            }
        }
    };

    private Runnable mShortPressRunnable = new Runnable() {
        @Override
        public void run() {
            performClick();
        }
    };

    private boolean isReleased;
    private boolean isMoved;

    private static final int TOUCH_SLOP = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mLastMotionX = x;
                mLastMotionY = y;

                mCounter++;

                isReleased = false;
                isMoved = false;
                // Not cancelled on up; the isReleased and counter checks in the runnable make a
                // stale check do nothing.
                postDelayed(mLongPressRunnable, 250);
                break;

            case MotionEvent.ACTION_MOVE:
                // Any ACTION_MOVE event at all marks the gesture as moved, which rules out a long
                // press.
                if (!isMoved) {
                    isMoved = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                isReleased = true;
                if (!isLongTouch) {
                    // Posted, so the click runs on a later message-loop pass rather than inside
                    // touch dispatch.
                    post(mShortPressRunnable);
                }
                // Cleared on every up so the next gesture starts as a possible short tap.
                isLongTouch = false;
                if (loosenListener != null) {
                    loosenListener.loose();
                }
                break;

            default:
                break;
        }
        // Returns true without calling super, so the view consumes every event and its normal
        // touch handling never runs. Clicks come only from the posted runnables.
        return true;
    }

    public void setLoosenListener(LoosenListener loosenListener) {
        this.loosenListener = loosenListener;
    }

    private LoosenListener loosenListener;

    public interface LoosenListener {
        void loose();
    }
}

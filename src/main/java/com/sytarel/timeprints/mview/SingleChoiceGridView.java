/*
 * Detects a tap on a grid item by recording where a touch went down and whether it then moved
 * beyond the system touch slop; on release without movement it reports the item view and adapter
 * position under the finger. Every event still goes to GridView, so scrolling and normal item
 * clicks keep working.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * 单选GridView: 轻点一个条目时通过OnClickPosListener报告该条目的view和位置.
 */
public class SingleChoiceGridView extends GridView {

    private OnClickPosListener onClickPosListener;
    private float downX;
    private float downY;
    /**
     * Set once a move exceeds the slop; cleared on each new down.
     */
    private boolean moved;

    public SingleChoiceGridView(Context context) {
        super(context);
    }

    public SingleChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer events fall to the default case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(ev.getX() - downX) > slop || Math.abs(ev.getY() - downY) > slop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Nothing is reported while disabled or with no listener.
                if (!moved && isEnabled() && onClickPosListener != null) {
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION) {
                        // getChildAt takes an index among visible children, so the adapter
                        // position is offset by the first visible one; e.g. position 14 with 12
                        // first visible gives child 2.
                        View child = getChildAt(position - getFirstVisiblePosition());
                        if (child != null) {
                            onClickPosListener.onClickPos(child, position);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnClickPosListener(OnClickPosListener listener) {
        this.onClickPosListener = listener;
    }

    public void removeOnClickPosListener() {
        this.onClickPosListener = null;
    }

    public interface OnClickPosListener {
        void onClickPos(View view, int pos);
    }
}

/*
 * Turns taps and horizontal drags over the grid into item picks reported to an OnClickPosListener.
 * A down resets state and records its point. Moves past 8 px are classed by direction, and a
 * horizontal drag reports each new cell under the finger while taking the events from the GridView
 * so it does not scroll. An up with no drag reports a single tap. Vertical drags go to the
 * GridView's own scrolling.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MultipleChoiceGridView extends GridView {
    /**
     * Adapter position last sent to the listener, or -1 for none; it is reset on every down and up
     * so each new gesture can report the same cell again.
     */
    private int lastPost = -1;
    private OnClickPosListener onClickPosListener;
    private Rect mTouchFrame;
    public MultipleChoiceGridView(Context context) {
        super(context);
    }

    public MultipleChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleChoiceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Start point of the current gesture; each move measures its distance from here, not from the
     * previous move.
     */
    private float downX = 0;
    private float downY = 0;
    private boolean isLRScroll = false;  // 左右滑动
    private boolean isTBScroll = false;  // 上下滑动

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastPost = -1;
                isLRScroll = false; // 复原标记位
                isTBScroll = false; // 复原标记位
                downX = ev.getX(); // 获取按下时的X坐标
                downY = ev.getY();// 获取按下时的Y坐标
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float distanceX = x - downX;// 滑动距离
                float distanceY = y - downY;
                // Direction is judged only after the finger has moved more than 8 px on either axis
                // since the down.
                if (Math.abs(distanceX) > 8 || Math.abs(distanceY) > 8) {
                    // Example: dx = 20, dy = -5 gives |dx| > |dy| and dx > 0, so the result is
                    // 'r'.
                    int direction = getOrientation(distanceX, distanceY);
                    switch (direction) {
                        case 'l':
                        case 'r':
                            // Once a gesture is marked vertical it can no longer become
                            // horizontal. A gesture already marked horizontal stays so until the
                            // up, even if later moves are vertical.
                            if (!isTBScroll)
                                isLRScroll = true; // 标记左右滑动
                            break;
                        case 't':
                            isTBScroll = true; // 标记上下滑动
                            break;
                        case 'b':
                            isTBScroll = true; // 标记上下滑动
                            break;
                    }
                    // recordPos runs on every horizontal move, but it drops repeats of the same
                    // cell, so each cell crossed is reported once.
                    if (isLRScroll)
                        recordPos(x,y);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                lastPost = -1;
                // Movement of 8 px or less on both axes never sets a flag, so it still counts as a
                // tap here.
                if (!isLRScroll && !isTBScroll) // 没有滑动时 响应点击事件
                    recordPos(x,y);
                isLRScroll = false; // 复原标记位
                isTBScroll = false; // 复原标记位
                break;
            }
        }
        // While a horizontal drag is active the event is consumed, so the GridView never sees it.
        // The up branch has already cleared the flags, so the up itself always reaches super.
        if (isLRScroll)
            return true;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * pointToPosition gives the adapter position, and -1 means no item is under the point.
     * lastPost is updated even when no child view is found, so that cell is not reported again on
     * the next move.
     */
    private void recordPos(float x,float y ){
        int intX = (int)x;
        int intY = (int)y;
        int i = pointToPosition(intX, intY);
        if(i==-1){
            return;
        }
        View child = pointToView(intX,intY);
        if(i!=lastPost&&child!=null){
            Log.d("点击的位置",i+"---------");
            if (onClickPosListener!=null){
                onClickPosListener.onClickPos(child,i);
            }
        }
        lastPost = i;
    }

    /**
     * 根据触摸坐标找到触摸点对应的view
     */
    private View pointToView(int x, int y) {
        // One Rect is kept and reused by every call instead of being allocated per touch event.
        Rect frame = mTouchFrame; // rect 用来存放所有其child的边界值
        if (frame == null) { // 初始化rect
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }
        final int count = getChildCount(); // 获取当前gridView所有的子类个数
        // 通过循环，得到需要点击的item view
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            // 先判断当前View是否可见, 这个View必须是可见的
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame); // 拿到gridview中每个childView的上下左右的位置数据 存放进rect里面
                // 再判断触摸的位置在不在当前的rect范围内, 如果能触发, 则是点击到的view
                if (frame.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }


    /**
     * 判断上下左右滑动的方法
     *
     * @return  l代表左 r代表右 t代表上 b代表下
     */
    private int getOrientation(float dx, float dy) {
        Log.e("Tag","========X轴距离差："+dx);
        Log.e("Tag","========Y轴距离差："+dy);
        if (Math.abs(dx) > Math.abs(dy)) {// X轴移动
            return (dx > 0) ? 'r' : 'l';
        } else{
            return (dy > 0) ? 'b' : 't';
        }
    }

    public void setOnClickPosListener(OnClickPosListener listener){
        onClickPosListener = listener;
    }

    public void removeOnClickPosListener(){
        onClickPosListener = null;
    }

    /**
     * pos is the adapter position from pointToPosition, and the view is the visible child under
     * the touch point.
     */
    public interface OnClickPosListener {
        void onClickPos(View longPressView,int pos);
    }
}

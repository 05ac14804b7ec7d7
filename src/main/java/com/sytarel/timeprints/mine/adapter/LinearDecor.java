/*
 * Draws a thin filled divider after each visible child of a RecyclerView laid out in a line.
 * getItemOffsets reserves mItemSize pixels below each item for vertical lists or to its right for
 * horizontal ones, and onDraw paints a rectangle in the CN6 colour in exactly that gap. The
 * orientation passed to the constructor should match the layout manager's, since both methods
 * branch on it.
 */
package com.sytarel.timeprints.mine.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;

public class LinearDecor extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels; the constructor sets it to 1, because applyDimension with
     * COMPLEX_UNIT_PX returns the value unchanged.
     */
    protected int mItemSize=1;
    private int mOrientation;
    private Paint mPaint;

    public LinearDecor(Context context, int orientation) {
        this.mOrientation=orientation;
        // Only VERTICAL or HORIZONTAL is accepted; any other value throws IllegalArgumentException
        // before the paint is created.
        if (orientation!= LinearLayoutManager.VERTICAL&&orientation!= LinearLayoutManager.HORIZONTAL){
            throw  new IllegalArgumentException("请传入正确的参数");
        }
        mItemSize= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,1,context.getResources().getDisplayMetrics());
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.CN6));
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (mOrientation== LinearLayoutManager.VERTICAL){
            drawVertical(c,parent);
        }else {
            drawHorizontal(c,parent);
        }

    }

    private void drawVertical(Canvas c, RecyclerView parent) {

        //获取左右padding的值
        int left=parent.getPaddingLeft();
        // The divider spans the parent's width inside its left and right padding.
        int right=parent.getMeasuredWidth()-parent.getPaddingRight();

        // Only attached children are visited, so dividers are drawn just for rows currently laid
        // out.
        int childSize=parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            //获取子view
            View child=parent.getChildAt(i);

            //获取childView参数
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin: a child bottom of 200 px with margin 0 gives
            // a strip from 200 to 201, inside the offset reserved by getItemOffsets.
            int top=child.getBottom()+params.bottomMargin;
            int bottom=top+mItemSize;
            c.drawRect(left,top,right,bottom,mPaint);

        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        int top=parent.getPaddingTop();
        int bottom=parent.getMeasuredHeight()-parent.getPaddingBottom();


        int childSize=parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            //获取子view
            View child=parent.getChildAt(i);

            //获取childView参数
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the strip starts past the child's right margin and runs the
            // parent's height inside its top and bottom padding.
            int left=child.getRight()+params.rightMargin;
            int right= mItemSize+left;
            c.drawRect(left,top,right,bottom,mPaint);

        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation== LinearLayoutManager.VERTICAL){
            outRect.set(0,0,0, mItemSize);
        }else {
            outRect.set(0,0, mItemSize,0);
        }
    }

}

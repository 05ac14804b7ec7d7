// Stand-in for the springview library (not served on Maven Central): a pull-to-refresh container.
// It wraps one content view (usually a list); pulling down past the header's limit calls
// OnFreshListener.onRefresh, pulling up at the end of the content past the footer's limit calls
// onLoadmore, and onFinishFreshAndLoad() springs everything back.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    /** FOLLOW: header/footer move with the content. OVERLAP: they stay put behind the content. */
    public enum Type {
        OVERLAP, FOLLOW
    }

    /** Which pulls are allowed: both, only pull-down (TOP), only pull-up (BOTTOM), or none. */
    public enum Give {
        BOTH, TOP, BOTTOM, NONE
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * Base type of every header and footer. getView builds the view shown above (header) or below
     * (footer) the content. getDragLimitHeight is the pull distance in px past which a release
     * starts the refresh / load; a handler that returns 0 or less never starts one (the pull just
     * springs back, e.g. a "no more data" footer). The other hooks are optional.
     */
    public abstract static class DragHander {
        public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

        public abstract int getDragLimitHeight(View rootView);

        /** A pull towards this handler has just started. */
        public void onPreDrag(View rootView) {
        }

        /** The pull crossed the limit: overLimit true when past it, false when back under it. */
        public void onLimitDes(View rootView, boolean overLimit) {
        }

        /** Refresh / load starts (called just before the listener's onRefresh / onLoadmore). */
        public void onStartAnim() {
        }

        /** Refresh / load ended through onFinishFreshAndLoad(). */
        public void onFinishAnim() {
        }
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private Type type = Type.FOLLOW;
    private Give give = Give.BOTH;
    private OnFreshListener listener;

    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;
    /** The handler whose onStartAnim ran last, to be told onFinishAnim. */
    private DragHander activeHandler;

    private int state = STATE_IDLE;
    private float offset;
    private boolean overLimit;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** true while the current drag pulls the header down, false while it pulls the footer up. */
    private boolean draggingHeader;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
        requestLayout();
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        if (header == this.header) {
            return;
        }
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header == null ? null : addHandlerView(header);
        applyOffset();
    }

    public void setFooter(DragHander footer) {
        // The callers set the same footer again after every page; keep its view then.
        if (footer == this.footer) {
            return;
        }
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer == null ? null : addHandlerView(footer);
        applyOffset();
    }

    /** Ends a running refresh or load and springs the content back. Safe to call at any time. */
    public void onFinishFreshAndLoad() {
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            if (activeHandler != null) {
                activeHandler.onFinishAnim();
                activeHandler = null;
            }
        }
        if (!dragging && offset != 0) {
            animateTo(0);
        }
    }

    private View addHandlerView(DragHander handler) {
        View view = handler.getView(LayoutInflater.from(getContext()), this);
        // Header and footer sit under the content in drawing order.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            if (type == Type.FOLLOW) {
                headerView.layout(0, -h, width, 0);
            } else {
                headerView.layout(0, 0, width, h);
            }
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            if (type == Type.FOLLOW) {
                footerView.layout(0, height, width, height + h);
            } else {
                footerView.layout(0, height - h, width, height);
            }
        }
        applyOffset();
    }

    private boolean canPullDown() {
        View content = getContentView();
        return header != null && (give == Give.BOTH || give == Give.TOP)
                && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return footer != null && (give == Give.BOTH || give == Give.BOTTOM)
                && content != null && !content.canScrollVertically(1);
    }

    /** Starts a drag when the finger has moved past the slop in a direction that may pull. */
    private boolean checkStartDrag(float y) {
        if (dragging || state != STATE_IDLE || !isEnabled()) {
            return dragging;
        }
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0 && (offset > 0 || (offset == 0 && canPullDown()))) {
            draggingHeader = true;
        } else if (dy < 0 && (offset < 0 || (offset == 0 && canPullUp()))) {
            draggingHeader = false;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        lastY = y;
        overLimit = false;
        if (draggingHeader) {
            header.onPreDrag(headerView);
        } else {
            footer.onPreDrag(footerView);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkStartDrag(ev.getY())) {
                    float y = ev.getY();
                    float next = offset + (y - lastY) * DRAG_RATE;
                    lastY = y;
                    int max = getHeight() / 2;
                    if (draggingHeader) {
                        next = Math.max(0, Math.min(next, max));
                    } else {
                        next = Math.min(0, Math.max(next, -max));
                    }
                    setOffset(next);
                    checkLimit();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void checkLimit() {
        DragHander handler = draggingHeader ? header : footer;
        View view = draggingHeader ? headerView : footerView;
        int limit = handler.getDragLimitHeight(view);
        boolean past = limit > 0 && Math.abs(offset) >= limit;
        if (past != overLimit) {
            overLimit = past;
            handler.onLimitDes(view, past);
        }
    }

    private void release() {
        if (offset > 0 && header != null) {
            int limit = header.getDragLimitHeight(headerView);
            if (limit > 0 && offset >= limit) {
                state = STATE_REFRESHING;
                activeHandler = header;
                animateTo(limit);
                header.onStartAnim();
                if (listener != null) {
                    listener.onRefresh();
                }
                return;
            }
        } else if (offset < 0 && footer != null) {
            int limit = footer.getDragLimitHeight(footerView);
            if (limit > 0 && -offset >= limit) {
                state = STATE_LOADING;
                activeHandler = footer;
                animateTo(-limit);
                footer.onStartAnim();
                if (listener != null) {
                    listener.onLoadmore();
                }
                return;
            }
        }
        animateTo(0);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    private void applyOffset() {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        boolean follow = type == Type.FOLLOW;
        if (headerView != null) {
            headerView.setTranslationY(follow ? offset : 0);
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setTranslationY(follow ? offset : 0);
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Jump to where the running spring would end rather than freezing half way.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}

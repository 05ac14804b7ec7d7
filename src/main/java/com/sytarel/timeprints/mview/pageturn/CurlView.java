/*
 * Draws page views from a MyLayoutPageProvider inside a book rectangle and animates a horizontal
 * page turn driven by touch. onTouchEvent chooses a direction on press, tracks the finger's X
 * position while moving and, on release, hands off to finishTurn. There a ValueAnimator slides the
 * finger position to one edge and advances currentIndex only if the turn passed the turn line.
 * onDraw uses turnDirection and fingerX to split the pages at a fold halfway between the finger
 * and the page edge, clipping each page to its strip. While idle and not paused, it redraws every
 * 500 ms.
 */
package com.sytarel.timeprints.mview.pageturn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 翻书效果的预览: 拖动书页右侧向左翻到下一张, 拖动左侧向右翻回上一张.
 * 翻起的部分沿折线翻到另一边, 露出这张纸的背面和下面的书页.
 * 单页模式只显示当前纸的正面, 双页模式左边显示上一张纸的背面, 右边显示当前纸的正面.
 */
public class CurlView extends View {

    /**
     * The viewMode value for two-page spreads; any other value is drawn as a single page.
     */
    private static final int SHOW_TWO_PAGES = 2;
    /**
     * Delay in milliseconds between redraws while no turn is in progress.
     */
    private static final long REFRESH_INTERVAL = 500;

    private final Paint pagePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private final Paint flapPaint = new Paint();
    /**
     * These are fractions of the view's width and height, not pixels; left 0.1 on a view 1000 px
     * wide leaves 100 px.
     */
    private final RectF margins = new RectF();
    /**
     * Recomputed from margins and the current size before each touch and each draw.
     */
    private final RectF bookRect = new RectF();

    private MyLayoutPageProvider pageProvider;
    private SizeChangedObserver sizeChangedObserver;
    private int viewMode = 1;
    /**
     * Index of the sheet whose front is shown as the current page. setCurrentIndex keeps it within
     * 0..count-1, and a completed turn changes it by one.
     */
    private int currentIndex;
    /**
     * While this is true, onDraw stops scheduling idle redraws.
     */
    private boolean paused;

    /** 0 不在翻页, 1 向后翻, -1 向前翻 */
    private int turnDirection;
    /**
     * Horizontal position, in view pixels, of the turning page's free edge. During a drag it is
     * clamped to one page width on either side of the spine.
     */
    private float fingerX;
    /**
     * Null until the first turn; while it runs, touches are consumed and ignored.
     */
    private ValueAnimator animator;

    public CurlView(Context context) {
        this(context, null);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.WHITE);
        // Translucent black, drawn over the lifted flap to darken it.
        flapPaint.setColor(Color.argb(40, 0, 0, 0));
    }

    public void setPageProvider(MyLayoutPageProvider pageProvider) {
        this.pageProvider = pageProvider;
        invalidate();
    }

    public void setSizeChangedObserver(SizeChangedObserver observer) {
        this.sizeChangedObserver = observer;
    }

    /**
     * @param viewMode 1 单页, 2 双页
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    /**
     * 书页四边留白, 为view宽高的比例
     */
    public void setMargins(float left, float top, float right, float bottom) {
        margins.set(left, top, right, bottom);
        invalidate();
    }

    public void setCurrentIndex(int index) {
        int count = pageProvider == null ? 0 : pageProvider.getPageCount();
        // For example, with 5 sheets, 7 becomes 4 and -2 becomes 0. With no provider or no sheets,
        // count - 1 is -1, so the result is 0.
        currentIndex = Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void onPause() {
        paused = true;
        if (animator != null) {
            // end() jumps to the final value and fires onAnimationEnd, so a pending index change
            // is still applied.
            animator.end();
        }
    }

    public void onResume() {
        paused = false;
        // The invalidate restarts the idle redraw chain that onDraw stopped scheduling while
        // paused.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size in pixels to the observer, if one is set; the old size is not passed
        // on.
        if (sizeChangedObserver != null) {
            sizeChangedObserver.onSizeChanged(w, h);
        }
    }

    private void updateBookRect() {
        bookRect.set(getWidth() * margins.left, getHeight() * margins.top,
                getWidth() * (1 - margins.right), getHeight() * (1 - margins.bottom));
    }

    /** 当前纸正面的左边 */
    private float spine() {
        // In two-page mode the current front starts at the book's centre; in single-page mode it
        // starts at the book's left edge.
        return viewMode == SHOW_TWO_PAGES ? bookRect.centerX() : bookRect.left;
    }

    private float pageWidth() {
        return viewMode == SHOW_TWO_PAGES ? bookRect.width() / 2 : bookRect.width();
    }

    /** 松手时手指越过这条线就翻过去 */
    private float turnLine() {
        return viewMode == SHOW_TWO_PAGES ? spine() : spine() + pageWidth() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no provider, or while a turn is animating, touches are consumed but ignored, so a
        // new drag cannot start mid-animation.
        if (pageProvider == null || (animator != null && animator.isRunning())) {
            return true;
        }
        // Updates bookRect to the current size before spine and turnLine are read.
        updateBookRect();
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press right of the turn line starts a forward turn if a next sheet exists, and
                // a press left of it starts a backward turn if a previous sheet exists. Otherwise
                // the direction is 0, and the drag changes nothing that is drawn.
                if (x > turnLine() && currentIndex < pageProvider.getPageCount() - 1) {
                    turnDirection = 1;
                } else if (x <= turnLine() && currentIndex > 0) {
                    turnDirection = -1;
                } else {
                    turnDirection = 0;
                }
                // fingerX starts at the raw press position, unclamped; it is clamped only on
                // moves.
                fingerX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamps to spine ± pageWidth; with a single page at spine 100 and width 800, the
                // finger is bounded to -700..900.
                fingerX = Math.max(spine() - pageWidth(), Math.min(x, spine() + pageWidth()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (turnDirection != 0) {
                    // passed means the finger ended beyond the turn line in the turn's direction:
                    // left of it for a forward turn, right of it for a backward turn.
                    boolean passed = turnDirection == 1 ? fingerX < turnLine() : fingerX > turnLine();
                    // The page settles on the left when a forward turn passes or a backward turn
                    // fails. A forward turn that does not pass therefore animates back to spine +
                    // width, the right edge.
                    boolean toLeft = turnDirection == 1 ? passed : !passed;
                    finishTurn(toLeft ? spine() - pageWidth() : spine() + pageWidth(), passed);
                }
                return true;
            default:
                return true;
        }
    }

    private void finishTurn(float target, final boolean turned) {
        // The animation starts at the current finger position and always lasts 300 ms, however far
        // it has left to travel.
        animator = ValueAnimator.ofFloat(fingerX, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fingerX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // currentIndex moves by turnDirection (+1 or -1) only if the release passed the
                // turn line; turnDirection is read here before it is reset.
                if (turned) {
                    currentIndex += turnDirection;
                }
                // Resetting to 0 returns onDraw to the flat layout and lets the idle redraw
                // resume.
                turnDirection = 0;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without sheets nothing is drawn and no idle redraw is scheduled.
        if (pageProvider == null || pageProvider.getPageCount() == 0) {
            return;
        }
        updateBookRect();
        float spine = spine();
        float width = pageWidth();
        boolean twoPages = viewMode == SHOW_TWO_PAGES;
        if (turnDirection == 1) {
            // The fold lies halfway between the finger and the right edge: spine 100, width 800
            // and finger 500 give a fold at 700. The unturned front stays in spine..fold, the next
            // sheet shows in fold..right edge, and the back of the lifted sheet covers
            // fingerX..fold.
            float fold = (fingerX + spine + width) / 2;
            if (twoPages) {
                // In two-page mode the previous sheet's back stays on the left half throughout a
                // forward turn.
                drawPage(canvas, pageProvider.getBack(currentIndex - 1), spine - width, spine - width, spine);
            }
            drawPage(canvas, pageProvider.getFront(currentIndex + 1), spine, fold, spine + width);
            drawPage(canvas, pageProvider.getFront(currentIndex), spine, spine, fold);
            drawPage(canvas, pageProvider.getBack(currentIndex), fingerX, fingerX, fold);
            drawFold(canvas, fingerX, fold, true);
        } else if (turnDirection == -1) {
            // The fold lies halfway between the finger and the left edge: with a two-page book
            // spanning 0..1000 (spine 500, width 500), a finger at 200 gives a fold at 100.
            float fold = (fingerX + spine - width) / 2;
            if (twoPages) {
                // Left of the fold, the sheet before the previous one shows through while the
                // previous sheet's back is lifted away.
                drawPage(canvas, pageProvider.getBack(currentIndex - 2), spine - width, spine - width, fold);
                drawPage(canvas, pageProvider.getBack(currentIndex - 1), spine - width, fold, spine);
            }
            drawPage(canvas, pageProvider.getFront(currentIndex), spine, spine, spine + width);
            // The previous sheet's front is placed with its right edge at the finger and clipped
            // to fold..finger.
            drawPage(canvas, pageProvider.getFront(currentIndex - 1), fingerX - width, fold, fingerX);
            drawFold(canvas, fold, fingerX, false);
        } else {
            if (twoPages) {
                drawPage(canvas, pageProvider.getBack(currentIndex - 1), spine - width, spine - width, spine);
            }
            drawPage(canvas, pageProvider.getFront(currentIndex), spine, spine, spine + width);
        }
        // 书页里的图片是异步加载的, 不在翻页时定时重画以显示加载好的图片
        if (!paused && turnDirection == 0) {
            postInvalidateDelayed(REFRESH_INTERVAL);
        }
    }

    /**
     * 把书页画在左边为left的位置上, 只画出clipLeft到clipRight之间的部分
     */
    private void drawPage(Canvas canvas, View page, float left, float clipLeft, float clipRight) {
        // An empty or inverted strip, such as when the fold reaches an edge, draws nothing.
        if (clipRight <= clipLeft) {
            return;
        }
        float width = pageWidth();
        canvas.save();
        canvas.clipRect(clipLeft, bookRect.top, clipRight, bookRect.bottom);
        // A white sheet fills the page slot first, so a missing page view or transparent areas
        // still look like paper.
        canvas.drawRect(left, bookRect.top, left + width, bookRect.bottom, pagePaint);
        if (page != null) {
            layoutPage(page);
            if (page.getWidth() > 0 && page.getHeight() > 0) {
                // Fits the view inside the slot while keeping its aspect ratio. A 1000×2000 view
                // in a 500×800 slot gets min(0.5, 0.4) = 0.4, is drawn at 400×800 and is centred
                // with a 50 px margin on each side.
                float scale = Math.min(width / page.getWidth(), bookRect.height() / page.getHeight());
                canvas.translate(left + (width - page.getWidth() * scale) / 2,
                        bookRect.top + (bookRect.height() - page.getHeight() * scale) / 2);
                canvas.scale(scale, scale);
                page.draw(canvas);
            }
        }
        canvas.restore();
    }

    private void layoutPage(View page) {
        // A page that already has a width and is not requesting layout is left as it is; otherwise
        // it is measured and laid out here so that it has a size to draw.
        if (page.getWidth() > 0 && !page.isLayoutRequested()) {
            return;
        }
        ViewGroup.LayoutParams params = page.getLayoutParams();
        // Positive layout-param sizes are used as given. Otherwise the page slot size in pixels is
        // used, which includes the negative MATCH_PARENT and WRAP_CONTENT constants.
        int w = params != null && params.width > 0 ? params.width : (int) pageWidth();
        int h = params != null && params.height > 0 ? params.height : (int) bookRect.height();
        page.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        page.layout(0, 0, w, h);
    }

    /**
     * 翻起部分加一层暗色, 折线处画阴影
     */
    private void drawFold(Canvas canvas, float flapLeft, float flapRight, boolean shadowRight) {
        if (flapRight <= flapLeft) {
            return;
        }
        canvas.drawRect(flapLeft, bookRect.top, flapRight, bookRect.bottom, flapPaint);
        // The shadow is a tenth of the page width, capped at 30 px: a 200 px page gets 20 px, an
        // 800 px page gets 30 px.
        float shadowWidth = Math.min(30, pageWidth() / 10);
        float edge = shadowRight ? flapRight : flapLeft;
        float end = shadowRight ? edge + shadowWidth : edge - shadowWidth;
        // The gradient fades from translucent black at the fold to transparent away from it; CLAMP
        // keeps the end colours beyond the gradient's ends.
        shadowPaint.setShader(new LinearGradient(edge, 0, end, 0, Color.argb(90, 0, 0, 0), Color.TRANSPARENT, Shader.TileMode.CLAMP));
        // min and max put the rectangle's edges in order when the shadow extends to the left.
        canvas.drawRect(Math.min(edge, end), bookRect.top, Math.max(edge, end), bookRect.bottom, shadowPaint);
    }

    /**
     * Receives the new width and height in pixels from onSizeChanged.
     */
    public interface SizeChangedObserver {
        void onSizeChanged(int width, int height);
    }
}

/*
 * Draws a pill-shaped progress bar. setProgress clamps the value and marks it finished at 100, and
 * a shine animator sweeps across the filled part until then. onDraw strokes the outline, fills up
 * to the progress edge, and draws the text twice, clipped to each side of that edge. The text is
 * set separately by updateProgressText, finishLoad or reset, so progress and text can disagree.
 * finishLoad and reset set the text before calling setProgress, so one posted redraw shows both.
 */
package com.sytarel.timeprints.mview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytarel.timeprints.R;

/**
 * 上传进度条: 圆角边框, 已完成部分填充并有一道闪光来回扫过, 中间显示进度文字.
 */
public class FlikerProgressBar extends View {

    /**
     * Progress is a percentage from 0 to 100.
     */
    private static final float MAX_PROGRESS = 100f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int loadingColor;
    private int stopColor;
    /**
     * Always within 0..100 after setProgress.
     */
    private float progress;
    private boolean finished;
    private String progressText = "";
    /**
     * The sweep position as a fraction from 0 to 1, written by the animator and read by onDraw.
     */
    private float flikerLeft;
    private ValueAnimator flikerAnimator;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        // Colours and text size come from XML attributes, falling back to the literal defaults and
        // 12dp.
        loadingColor = a.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#40C4FF"));
        stopColor = a.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#FF9800"));
        textPaint.setTextSize(a.getDimension(R.styleable.FlikerProgressBar_textSize, 12 * density));
        a.recycle();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        finished = this.progress >= MAX_PROGRESS;
        // The animator and redraw work is posted, so it runs on the UI thread that owns this view.
        post(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    stopFliker();
                } else {
                    startFliker();
                }
                invalidate();
            }
        });
    }

    /**
     * @param progress       当前进度(0-100)
     * @param uploadFileSize 已上传的图片数
     * @param filesSize      图片总数
     */
    public void updateProgressText(int progress, int uploadFileSize, int filesSize) {
        // For example, progress 40 with 2 of 5 files gives "正在上传 2/5  40%". The percentage is not
        // checked against the progress value.
        progressText = "正在上传 " + uploadFileSize + "/" + filesSize + "  " + progress + "%";
        // postInvalidate is used so the redraw is queued on the UI thread.
        postInvalidate();
    }

    /**
     * 上传完成
     */
    public void finishLoad() {
        progressText = "上传完成";
        setProgress(MAX_PROGRESS);
    }

    /**
     * 回到初始状态
     */
    public void reset() {
        progressText = "";
        setProgress(0);
    }

    private void startFliker() {
        // Keeps a running sweep going. Otherwise every progress update would restart it from the
        // left.
        if (flikerAnimator != null && flikerAnimator.isRunning()) {
            return;
        }
        flikerAnimator = ValueAnimator.ofFloat(0, 1);
        flikerAnimator.setDuration(1500);
        // The sweep repeats until stopFliker cancels it.
        flikerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flikerAnimator.setInterpolator(new LinearInterpolator());
        flikerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flikerLeft = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flikerAnimator.start();
    }

    private void stopFliker() {
        if (flikerAnimator != null) {
            flikerAnimator.cancel();
            // Cleared so the next startFliker builds a new animator.
            flikerAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator so it does not keep redrawing a view that has left the
        // window.
        stopFliker();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = finished ? stopColor : loadingColor;
        // The outline is inset by half the stroke so none of it is clipped at the view edges.
        float half = bgPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        bgPaint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // For example, width 400 at progress 25 fills up to x 100.
        float progressRight = getWidth() * progress / MAX_PROGRESS;
        if (progressRight > 0) {
            canvas.save();
            // The whole rounded rect is drawn under a clip, so the fill keeps the rounded left end
            // and gets a straight right edge.
            canvas.clipRect(0, 0, progressRight, getHeight());
            progressPaint.setColor(color);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            if (!finished) {
                float flikerWidth = getWidth() / 4f;
                // The shine travels from fully left of the bar to the fill edge. With width 400
                // and the edge at 200, it is a quarter of the width (100px) and its left edge
                // moves from -100 to 200.
                float left = flikerLeft * (progressRight + flikerWidth) - flikerWidth;
                // A new gradient is built each frame because its position changes.
                flikerPaint.setShader(new LinearGradient(left, 0, left + flikerWidth, 0,
                        new int[]{Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT},
                        null, Shader.TileMode.CLAMP));
                canvas.drawRect(left, 0, left + flikerWidth, getHeight(), flikerPaint);
            }
            canvas.restore();
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically by offsetting from the middle by half of ascent plus
        // descent.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        // 文字在填充部分显示白色, 其余部分显示进度颜色
        canvas.save();
        canvas.clipRect(progressRight, 0, getWidth(), getHeight());
        textPaint.setColor(color);
        canvas.drawText(progressText, getWidth() / 2f, baseline, textPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, 0, progressRight, getHeight());
        textPaint.setColor(Color.WHITE);
        canvas.drawText(progressText, getWidth() / 2f, baseline, textPaint);
        canvas.restore();
    }
}

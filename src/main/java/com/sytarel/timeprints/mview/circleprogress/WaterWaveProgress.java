/*
 * Draws a fixed progress value, read once from the XML attributes, as an optional ring around a
 * circle of water whose surface height matches the fraction done. An animator started on attach
 * turns the wave phase through a full cycle every 1500 ms and redraws; detaching cancels it. Each
 * draw sizes the ring from the view, then fills the water inside it, then adds the optional
 * percentage text.
 */
package com.sytarel.timeprints.mview.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytarel.timeprints.R;

/**
 * 圆形水波进度: 外圈为进度环, 圆内水面高度表示进度, 水面波浪一直流动, 中间可显示百分比.
 */
public class WaterWaveProgress extends View {

    private final Paint ringBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path circlePath = new Path();
    private final RectF ringRect = new RectF();

    /**
     * At least 1, so the progress ratio never divides by zero.
     */
    private final float maxProgress;
    /**
     * Fixed after construction; the view has no setter for it.
     */
    private final float progress;
    private final float ringWidth;
    /**
     * Gap between the inner edge of the ring stroke and the water circle.
     */
    private final float ringToWater;
    private final boolean showProgress;
    private final boolean showNumerical;
    private float wavePhase;
    private ValueAnimator waveAnimator;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterWaveProgress);
        maxProgress = Math.max(1, a.getInt(R.styleable.WaterWaveProgress_maxProgress, 100));
        progress = a.getInt(R.styleable.WaterWaveProgress_progress, 0);
        ringWidth = a.getDimension(R.styleable.WaterWaveProgress_progressWidth, 4 * density);
        ringToWater = a.getDimension(R.styleable.WaterWaveProgress_progress2WaterWidth, 4 * density);
        showProgress = a.getBoolean(R.styleable.WaterWaveProgress_showProgress, true);
        showNumerical = a.getBoolean(R.styleable.WaterWaveProgress_showNumerical, true);
        ringBgPaint.setColor(a.getColor(R.styleable.WaterWaveProgress_progressBgColor, Color.LTGRAY));
        ringPaint.setColor(a.getColor(R.styleable.WaterWaveProgress_progressColor, Color.parseColor("#3FA9F5")));
        waterBgPaint.setColor(a.getColor(R.styleable.WaterWaveProgress_waterWaveBgColor, Color.parseColor("#EEEEEE")));
        waterPaint.setColor(a.getColor(R.styleable.WaterWaveProgress_waterWaveColor, Color.parseColor("#803FA9F5")));
        textPaint.setColor(a.getColor(R.styleable.WaterWaveProgress_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.WaterWaveProgress_fontSize, 18 * density));
        a.recycle();
        ringBgPaint.setStyle(Paint.Style.STROKE);
        ringBgPaint.setStrokeWidth(ringWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        waveAnimator = ValueAnimator.ofFloat(0, (float) (2 * Math.PI));
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wavePhase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius of the ring's stroke centerline, pulled in by half the stroke so the ring fits
        // within the smaller side.
        float outer = Math.min(cx, cy) - ringWidth / 2;
        // Progress above the maximum is shown as full.
        float ratio = Math.min(progress / maxProgress, 1f);
        float waterRadius = outer;
        if (showProgress) {
            ringRect.set(cx - outer, cy - outer, cx + outer, cy + outer);
            canvas.drawArc(ringRect, 0, 360, false, ringBgPaint);
            // Starts at -90°, the top, and sweeps clockwise by the done fraction of a full turn.
            canvas.drawArc(ringRect, -90, 360 * ratio, false, ringPaint);
            // e.g. a 200 × 200 view with an 8px ring and an 8px gap: outer = 100 − 4 = 96, water
            // radius = 96 − 4 − 8 = 84.
            waterRadius = outer - ringWidth / 2 - ringToWater;
        }
        // A view too small for ring and gap draws only the ring, with no water or text.
        if (waterRadius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, waterRadius, waterBgPaint);

        circlePath.reset();
        circlePath.addCircle(cx, cy, waterRadius, Path.Direction.CW);
        // Surface height is the bottom of the circle raised by the diameter times the ratio, so a
        // ratio of 0.5 puts it at the center.
        float level = cy + waterRadius - 2 * waterRadius * ratio;
        // Wave height is a twelfth of the radius, 7px for a radius of 84.
        float amplitude = waterRadius / 12;
        float left = cx - waterRadius;
        float right = cx + waterRadius;
        wavePath.reset();
        // The shape starts at the bottom left, follows the wave in 4px steps, and closes along the
        // bottom.
        wavePath.moveTo(left, cy + waterRadius);
        for (float x = left; x <= right; x += 4) {
            // One full sine period spans the diameter; adding wavePhase shifts it, so the wave
            // moves as the animator runs.
            double angle = (x - left) / (2 * waterRadius) * 2 * Math.PI + wavePhase;
            wavePath.lineTo(x, level + (float) Math.sin(angle) * amplitude);
        }
        wavePath.lineTo(right, cy + waterRadius);
        wavePath.close();
        canvas.save();
        // Clipping to the circle trims the rectangular wave shape to the round water area.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, waterPaint);
        canvas.restore();

        if (showNumerical) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The percentage is truncated, so a ratio of 0.657 shows 65%; the baseline offset
            // centers the text vertically.
            canvas.drawText((int) (ratio * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}

/*
 * Holds the badge style read from the host's XML attributes plus its visibility, and draws the
 * badge onto whatever canvas the host passes to drawBadge. Null or empty text gives a plain dot;
 * other text gives a pill sized to it. Each setter and show or hide call invalidates the host so
 * the next draw shows the change.
 */
package com.sytarel.timeprints.mview.bgabadgeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sytarel.timeprints.R;

/**
 * 在宿主view的右侧(上/中/下)画徽章: 一个圆点或带文字的圆角矩形.
 */
public class BGABadgeViewHelper {

    /**
     * badge_gravity values: 0 puts the badge at the top, 1 at the vertical center, any other value
     * at the bottom, always against the right edge.
     */
    private static final int GRAVITY_RIGHT_TOP = 0;
    private static final int GRAVITY_RIGHT_CENTER = 1;

    private final View host;
    /**
     * One paint serves border, fill and text; its color is switched before each layer.
     */
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF badgeRect = new RectF();

    private int mBadgeBgColor;
    private int badgeTextColor;
    private int borderColor;
    private float borderWidth;
    private float badgePadding;
    private float horizontalMargin;
    private float verticalMargin;
    private float badgeTextSize;
    private int gravity;

    private boolean showBadge;
    private String badgeText;

    public BGABadgeViewHelper(View host, Context context, AttributeSet attrs) {
        this.host = host;
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGABadgeView);
        mBadgeBgColor = a.getColor(R.styleable.BGABadgeView_badge_bgColor, Color.RED);
        badgeTextColor = a.getColor(R.styleable.BGABadgeView_badge_textColor, Color.WHITE);
        borderColor = a.getColor(R.styleable.BGABadgeView_badge_borderColor, Color.WHITE);
        borderWidth = a.getDimension(R.styleable.BGABadgeView_badge_borderWidth, 0);
        badgeTextSize = a.getDimension(R.styleable.BGABadgeView_badge_textSize, 10 * density);
        badgePadding = a.getDimension(R.styleable.BGABadgeView_badge_padding, 4 * density);
        horizontalMargin = a.getDimension(R.styleable.BGABadgeView_badge_horizontalMargin, 4 * density);
        verticalMargin = a.getDimension(R.styleable.BGABadgeView_badge_verticalMargin, 4 * density);
        gravity = a.getInt(R.styleable.BGABadgeView_badge_gravity, GRAVITY_RIGHT_TOP);
        a.recycle();
        badgePaint.setTextSize(badgeTextSize);
    }

    public void setmBadgeBgColor(int color) {
        this.mBadgeBgColor = color;
        host.invalidate();
    }

    public void showCirclePointBadge() {
        showTextBadge(null);
    }

    public void showTextBadge(String text) {
        showBadge = true;
        badgeText = text;
        host.invalidate();
    }

    public void hiddenBadge() {
        showBadge = false;
        host.invalidate();
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        float height;
        float width;
        // Null and empty text both give the plain dot.
        boolean hasText = badgeText != null && badgeText.length() > 0;
        if (hasText) {
            badgePaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
            height = textBounds.height() + badgePadding * 2;
            // Width is never below height, so short text stays round; e.g. text bounds 12 × 8 with
            // padding 4 give height 16 and width max(16, 20) = 20.
            width = Math.max(height, textBounds.width() + badgePadding * 2);
        } else {
            // A dot is a circle whose diameter is twice the padding, 8dp with the defaults.
            height = badgePadding * 2;
            width = height;
        }
        // The badge's right edge sits horizontalMargin in from the host's right edge.
        float right = host.getWidth() - horizontalMargin;
        float top;
        if (gravity == GRAVITY_RIGHT_TOP) {
            top = verticalMargin;
        } else if (gravity == GRAVITY_RIGHT_CENTER) {
            top = (host.getHeight() - height) / 2;
        } else {
            top = host.getHeight() - verticalMargin - height;
        }
        badgeRect.set(right - width, top, right, top + height);
        // Half the height makes the ends fully round; the same radius is kept after the border
        // inset.
        float radius = height / 2;
        if (borderWidth > 0) {
            badgePaint.setColor(borderColor);
            canvas.drawRoundRect(badgeRect, radius, radius, badgePaint);
            // Shrinking by the border width leaves a ring of border color around the fill.
            badgeRect.inset(borderWidth, borderWidth);
        }
        badgePaint.setColor(mBadgeBgColor);
        canvas.drawRoundRect(badgeRect, radius, radius, badgePaint);
        if (hasText) {
            badgePaint.setColor(badgeTextColor);
            badgePaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = badgePaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centers the glyphs vertically
            // on the badge.
            canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, badgePaint);
        }
    }
}

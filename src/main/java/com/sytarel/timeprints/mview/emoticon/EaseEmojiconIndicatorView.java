/*
 * Shows one dot per emoji page in a centred row and highlights the dot for the current page.
 * EaseEmojiconMenu builds the dots with init, then calls selectTo whenever the pager changes page.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytarel.timeprints.R;

/**
 * 表情分页指示点.
 */
public class EaseEmojiconIndicatorView extends LinearLayout {

    public EaseEmojiconIndicatorView(Context context) {
        this(context, null);
    }

    public EaseEmojiconIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    void init(int count) {
        removeAllViews();
        // The margin is 4dp on each side, so neighbouring dots sit 8dp apart; at density 2.0 that
        // is 8 px per side.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // Dots have no image until selectTo runs, so this call gives every dot its drawable and
        // marks the first page.
        selectTo(0);
    }

    /**
     * A position with no matching dot, such as -1, leaves every dot unselected.
     */
    void selectTo(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position
                    ? R.drawable.ease_dot_emojicon_selected : R.drawable.ease_dot_emojicon_unselected);
        }
    }
}

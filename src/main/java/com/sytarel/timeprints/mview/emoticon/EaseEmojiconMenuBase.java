/*
 * Base class for emoji panels. It stores one listener for emoji taps and delete-key taps;
 * subclasses read the protected field when they forward events, and each setter call replaces the
 * earlier listener.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 表情面板的基类, 持有点击表情和删除键的监听.
 */
public abstract class EaseEmojiconMenuBase extends LinearLayout {

    /**
     * This is null until setEmojiconMenuListener is called, so callers check it before use.
     */
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(AndroidEmoji.EmojiInfo emojicon);

        void onDeleteImageClicked();
    }
}

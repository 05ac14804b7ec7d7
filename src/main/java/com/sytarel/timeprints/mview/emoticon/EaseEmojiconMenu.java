/*
 * Assembles the emoji panel from an inflated layout that holds a pager and a dot indicator. init
 * passes the groups and the column count to the pager, sizes the indicator to the page count the
 * pager returns, and moves the highlighted dot as pages change. Clicks reach whichever listener
 * the base class holds at the moment of the click.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.databinding.EaseWidgetEmojiconBinding;

import java.util.List;

/**
 * 表情面板: 分页的表情网格和分页指示点.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private final EaseWidgetEmojiconBinding binding;
    private final int columns;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseEmojiconMenu);
        // The column count comes from the emojiconColumns attribute and defaults to 7. With the
        // pager's three rows, that gives 20 emojis plus a delete key on each page.
        columns = a.getInt(R.styleable.EaseEmojiconMenu_emojiconColumns, 7);
        a.recycle();
        binding = EaseWidgetEmojiconBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        // The forwarder reads the inherited listener field on every click instead of capturing it.
        // A listener set or replaced after init therefore still receives events, and a null
        // listener is ignored.
        EaseEmojiconMenuListener forwarder = new EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(AndroidEmoji.EmojiInfo emojicon) {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (listener != null) {
                    listener.onDeleteImageClicked();
                }
            }
        };
        // The pager must be built before the indicator, because the indicator needs the page count
        // the pager returns.
        int pageCount = binding.pagerView.init(groupEntities, columns, forwarder);
        binding.indicatorView.init(pageCount);
        // Page swipes move the highlighted dot; the indicator already starts on page 0 because of
        // its own init.
        binding.pagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.indicatorView.selectTo(position);
            }
        });
    }
}

/*
 * Splits each emoji group into fixed-size grid pages and shows them in a ViewPager. init builds
 * every page view up front and keeps them in a list that the pager adapter adds and removes. It
 * returns the page count so the caller can size its indicator. Each grid shows its page's emojis
 * followed by a delete cell, and taps go to the listener passed to init. Groups are never mixed on
 * one page, so the last page of a group may be only partly filled.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.databinding.EaseExpressionGridviewBinding;
import com.sytarel.timeprints.databinding.EaseRowExpressionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情分页: 每页一个表情网格, 每页最后一格是删除键.
 */
public class EaseEmojiconPagerView extends ViewPager {

    /**
     * The row count is fixed; one cell of each columns × ROWS grid is kept for the delete key.
     */
    private static final int ROWS = 3;

    /**
     * Built once per init and reused by the adapter; the pager never inflates pages on its own.
     */
    private final List<View> pages = new ArrayList<>();
    private EaseEmojiconMenuBase.EaseEmojiconMenuListener listener;

    public EaseEmojiconPagerView(Context context) {
        this(context, null);
    }

    public EaseEmojiconPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return 页数
     */
    int init(List<EaseEmojiconGroupEntity> groups, int columns, EaseEmojiconMenuBase.EaseEmojiconMenuListener menuListener) {
        // The listener is stored in a field, so the click listeners created below read whatever
        // listener the latest init supplied.
        this.listener = menuListener;
        // Clearing the list lets init be called again to rebuild all pages from scratch.
        pages.clear();
        // For example, 7 columns × 3 rows = 21 cells, minus 1 for delete, gives 20 emojis per
        // page. columns must be at least 1 so that the loop below advances.
        int perPage = columns * ROWS - 1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (EaseEmojiconGroupEntity group : groups) {
            List<AndroidEmoji.EmojiInfo> emojis = group.getEmojiconList();
            // The loop walks the group in chunks of perPage. A group of 45 emojis at 20 per page
            // starts chunks at 0, 20 and 40, giving pages of 20, 20 and 5. An empty group produces
            // no page.
            for (int start = 0; start < emojis.size(); start += perPage) {
                EaseExpressionGridviewBinding page = EaseExpressionGridviewBinding.inflate(inflater, this, false);
                page.gridview.setNumColumns(columns);
                // This is a view onto the group's list, not a copy. Math.min cuts the last chunk
                // off at the end of the list.
                final List<AndroidEmoji.EmojiInfo> pageEmojis = emojis.subList(start, Math.min(start + perPage, emojis.size()));
                page.gridview.setAdapter(new EmojiAdapter(pageEmojis));
                page.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listener == null) {
                            return;
                        }
                        // Any position past the emoji count is the trailing delete cell that
                        // EmojiAdapter adds at index pageEmojis.size().
                        if (position < pageEmojis.size()) {
                            listener.onExpressionClicked(pageEmojis.get(position));
                        } else {
                            listener.onDeleteImageClicked();
                        }
                    }
                });
                pages.add(page.getRoot());
            }
        }
        // The adapter serves the prebuilt views directly. Each page object is its own view, which
        // isViewFromObject checks by identity.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view instance is added again each time it scrolls back into range;
                // destroyItem removes it first, so it never has two parents.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return pages.size();
    }

    /**
     * 一页表情, 最后加一个删除键
     */
    private static class EmojiAdapter extends BaseAdapter {
        /**
         * Holds only this page's emojis; the delete cell is not part of this list.
         */
        private final List<AndroidEmoji.EmojiInfo> emojis;

        EmojiAdapter(List<AndroidEmoji.EmojiInfo> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getCount() {
            // Adds one extra cell for the delete key, so a page with 5 emojis has 6 cells.
            return emojis.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no emoji, so it returns null.
            return position < emojis.size() ? emojis.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Binds to a recycled row when one is offered and inflates a new row only when there
            // is none.
            EaseRowExpressionBinding row = convertView == null
                    ? EaseRowExpressionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : EaseRowExpressionBinding.bind(convertView);
            // The only cell past the emojis is the last one, and it shows the delete icon.
            row.ivExpression.setImageResource(position < emojis.size()
                    ? emojis.get(position).getResId() : R.drawable.rc_icon_emoji_delete);
            return row.getRoot();
        }
    }
}

/*
 * Shows one book cover in one of three exclusive states: an uploaded page drawn by the Qiniu
 * child, a local BookData drawn by the page child, or a bare placeholder. Each setter hides the
 * other two children before showing its own, so the last setter called decides what is visible.
 * The two data setters post the completion callback to the view's queue instead of calling it
 * directly, so a listener set right after the data is still reported. The placeholder setter never
 * reports completion.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sytarel.timeprints.databinding.LayoutBookCoverBinding;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.Page;

/**
 * 书的封面: 本地书用MyPageView渲染, 已上传的书用QiniuPageView渲染; 滑动时只显示占位.
 */
public class BookCoverView extends FrameLayout {

    /**
     * Holds the three exclusive children plus the parent whose height the placeholder copies.
     */
    private LayoutBookCoverBinding binding;
    /**
     * Notified once per data setter call, after the posted runnable runs; stays null until a
     * caller sets it.
     */
    private LoadBookCompleteListener loadBookCompleteListener;

    public BookCoverView(Context context) {
        this(context, null);
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBookCoverBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 已上传的书的封面
     */
    public void setQiniuBookCoverData(Page cover, int width) {
        // The local page view and placeholder are hidden first so a previous cover or placeholder
        // cannot show under this one.
        binding.choiceListItemPage.setVisibility(GONE);
        binding.placeHolder.setVisibility(GONE);
        binding.choiceListItemQiniu.setVisibility(VISIBLE);
        // Cleared before init so content from an earlier cover does not stack up in the same
        // container.
        binding.choiceListItemQiniu.removeAllViews();
        binding.choiceListItemQiniu.init(cover, width);
        binding.choiceListItemQiniu.setQiniuData(cover, false, false);
        // reported once the caller has set up its row (it sets the listener after the data)
        post(this::loadComplete);
    }

    /**
     * 本地书的封面
     */
    public void setLocalBookCoverData(BookData cover, int width) {
        binding.choiceListItemQiniu.setVisibility(GONE);
        binding.placeHolder.setVisibility(GONE);
        binding.choiceListItemPage.setVisibility(VISIBLE);
        binding.choiceListItemPage.removeAllViews();
        binding.choiceListItemPage.init(cover.getTemplate(), width);
        // The image size is square, width by width, whatever the page's own proportions are.
        binding.choiceListItemPage.setData(cover, false, false, false, true, new ImageSize(width, width));
        // reported once the caller has set up its row (it sets the listener after the data)
        post(this::loadComplete);
    }

    /**
     * 只显示一个指定宽度的占位
     */
    public void setPlaceHolderLayoutparams(int width) {
        binding.choiceListItemQiniu.setVisibility(GONE);
        binding.choiceListItemPage.setVisibility(GONE);
        binding.placeHolder.setVisibility(VISIBLE);
        // Reuses the current height of the cover's parent so the placeholder keeps the last
        // cover's size. Before the first layout this is 0, so the placeholder becomes a width by
        // width square: width 300 gives 300x300.
        int height = binding.choiceListItemPageParent.getHeight();
        ViewGroup.LayoutParams params = binding.placeHolder.getLayoutParams();
        params.width = width;
        params.height = height > 0 ? height : width;
        binding.placeHolder.setLayoutParams(params);
    }

    public void setLoadBookCompleteListener(LoadBookCompleteListener listener) {
        this.loadBookCompleteListener = listener;
    }

    /**
     * Runs from the posted runnable. If no listener is set by then, nothing happens.
     */
    private void loadComplete() {
        if (loadBookCompleteListener != null) {
            loadBookCompleteListener.loadComplete();
        }
    }

    public interface LoadBookCompleteListener {
        void loadComplete();
    }
}

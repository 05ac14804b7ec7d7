/*
 * Builds a title bar by inflating its own layout through view binding and attaching it to this
 * RelativeLayout. It offers a back area on the left, a title, and a right container that starts
 * hidden. Setters toggle visibility and attach click listeners on the bound views. The right
 * container holds a text child and an image child, and the two setRightButton overloads choose
 * which is shown. setAll and setAllNoRight combine title, back and right-side setup in one call.
 */
package com.sytarel.timeprints.mview.title;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.databinding.LayoutMyTitleBinding;

/**
 * 标题栏: 左边返回按钮, 中间标题, 右边按钮(文字或图片).
 */
public class MyTitle extends RelativeLayout {

    /**
     * Assigned once in the constructor; every setter dereferences it.
     */
    private LayoutMyTitleBinding binding;

    public MyTitle(Context context) {
        this(context, null);
    }

    public MyTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutMyTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden until setRightButton or setAll shows it.
        binding.right.setVisibility(GONE);
    }

    public void setTitleName(String name) {
        binding.titleName.setText(name);
    }

    public void setTitleNameAndColor(String name, int color) {
        binding.titleName.setText(name);
        binding.titleName.setTextColor(color);
    }

    /**
     * 返回按钮关闭activity
     */
    public void setBack(final Activity activity) {
        binding.backLayout.setVisibility(VISIBLE);
        // The listener is on backLayout, the whole back area, not only the back image.
        binding.backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * @param resId 返回按钮图片, -1 保留默认图片
     */
    public void setBackButton(int resId, OnClickListener listener) {
        if (resId != -1) {
            binding.backBtn.setImageResource(resId);
        }
        binding.backLayout.setVisibility(VISIBLE);
        binding.backLayout.setOnClickListener(listener);
    }

    /**
     * 文字右按钮
     */
    public void setRightButton(String text, OnClickListener listener) {
        binding.right.setVisibility(VISIBLE);
        binding.rightBtn.setVisibility(GONE);
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setText(text);
        // The listener is on the container, so a click anywhere in it counts, whichever child is
        // visible.
        binding.right.setOnClickListener(listener);
    }

    /**
     * 图片右按钮
     */
    public void setRightButton(int resId, OnClickListener listener) {
        binding.right.setVisibility(VISIBLE);
        binding.rightText.setVisibility(GONE);
        binding.rightBtn.setVisibility(VISIBLE);
        binding.rightBtn.setImageResource(resId);
        binding.right.setOnClickListener(listener);
    }

    public void setRightBtnText(String text) {
        // Changes only the text; visibility is untouched, so the text appears only after the text
        // variant was made visible.
        binding.rightText.setText(text);
    }

    /**
     * 标题, 返回按钮(关闭activity)和右按钮
     */
    public void setAll(final Activity activity, String title, int backResId, OnClickListener rightListener) {
        setTitleName(title);
        // backResId is passed through unchanged, so -1 keeps the default back image here too.
        setBackButton(backResId, new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Shows the container without choosing text or image, so whichever child visibility the
        // layout or an earlier setRightButton left is what appears.
        binding.right.setVisibility(VISIBLE);
        binding.right.setOnClickListener(rightListener);
    }

    public void setAllNoRight(Activity activity, String title) {
        setTitleName(title);
        setBack(activity);
        // Hiding the container undoes any earlier setRightButton call.
        binding.right.setVisibility(GONE);
    }
}

/*
 * A titleless dialog that loads an image from a URL, reads the typed code on the confirm button,
 * and closes before handing the code to the IClick callback. Blank input shows a toast and leaves
 * the dialog open. Instances come only from getLoadingView, and setView must be called before the
 * button does anything.
 */
package com.sytarel.timeprints.mview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.sytarel.timeprints.databinding.LoadingviewBinding;
import com.sytarel.timeprints.utils.ImageLoaderUtil;

/**
 * 图形验证码对话框: 显示验证码图片和输入框, 确定后把输入的验证码交给IClick.
 */
public class LoadingView extends Dialog {

    private final LoadingviewBinding binding;

    /**
     * The constructor is private, so instances are built through getLoadingView.
     */
    private LoadingView(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LoadingviewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingView getLoadingView(Context context) {
        return new LoadingView(context);
    }

    /**
     * @param imageUrl 验证码图片地址
     * @param iClick   点击确定时收到输入的验证码
     */
    public LoadingView setView(String imageUrl, final IClick iClick) {
        ImageLoaderUtil.showNormal(getContext(), imageUrl, binding.ivCode);
        binding.btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.etCode.getText().toString().trim();
                // Leading and trailing spaces are trimmed first, so input made only of spaces also
                // counts as empty.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the callback, so the callback cannot find it still
                // showing.
                dismiss();
                iClick.iClick(code);
            }
        });
        // Returns the dialog itself so the caller can chain show().
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Applied after super.show(), so the 80%-of-screen width is set on the window once it
            // is showing.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface IClick {
        void iClick(String code);
    }
}

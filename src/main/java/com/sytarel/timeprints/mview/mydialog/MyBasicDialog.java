/*
 * Base dialog built from the app's BaseActivity. It removes the title bar and makes the window
 * background transparent, so the content set by subclasses defines the visible shape.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.sytarel.timeprints.BaseActivity;

/**
 * 应用内对话框的基类: 无标题栏, 透明窗口背景, 内容由子类设置.
 */
public class MyBasicDialog extends Dialog {

    public MyBasicDialog(BaseActivity context) {
        super(context);
        // requestWindowFeature must run before any content is set, which the constructor ensures.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

/*
 * Shows a centered loading dialog built from R.layout.progresslayout and starts the frame
 * animation on its loadingprogressimg image whenever the window's focus changes.
 */
package com.sytarel.timeprints.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.sytarel.timeprints.R;

// 加载框
public class ProgressDialogUtils extends Dialog {

    public ProgressDialogUtils(Context context) {
        // With this constructor a touch outside never dismisses the dialog.
        super(context, R.style.CustomProgressDialog);

        setContentView(R.layout.progresslayout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
    }

    public ProgressDialogUtils(Context context, boolean cancelable) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.progresslayout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(cancelable);
    }

    protected ProgressDialogUtils(Context context, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        // Uses the default dialog theme instead of CustomProgressDialog; cancelable also decides
        // whether the back key cancels, which is reported to cancelListener.
        super(context, cancelable, cancelListener);
        setContentView(R.layout.progresslayout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus; the image's drawable must be an AnimationDrawable
        // or the cast throws, and starting it here waits until the window is attached.
        ImageView imageView = findViewById(R.id.loadingprogressimg);
        AnimationDrawable animaition = (AnimationDrawable) imageView
                .getDrawable();
        animaition.start();
    }
}

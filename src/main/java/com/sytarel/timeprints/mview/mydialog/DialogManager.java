/*
 * A process-wide singleton that keeps one tracked dialog, with helpers that build an info alert
 * and a loading dialog. showDialog hides the tracked dialog if it is showing, then shows and
 * tracks the new one. hideDialog dismisses it and forgets it. showInfoDialog and
 * createLoadingDialog do not touch the tracked dialog.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;

public class DialogManager {
    private static volatile DialogManager dialogManager;

    private DialogManager() {

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static DialogManager getInstance() {
        if (dialogManager == null) {
            synchronized (DialogManager.class) {
                if (dialogManager == null) {
                    dialogManager = new DialogManager();
                }
            }
        }
        return dialogManager;
    }

    /**
     * The one dialog shown through showDialog; as a Dialog, it keeps its context reachable until
     * hideDialog clears it.
     */
    private Dialog dialog;

    /**
     * 显示弹窗，先关闭正在显示的弹窗
     */
    public void showDialog(MyBasicDialog defaultDialog) {
        // A tracked dialog that is no longer showing is simply dropped before the new one is
        // stored.
        if (dialog != null) {
            if (dialog.isShowing()) {
                hideDialog();
            }
            dialog = null;
        }
        dialog = defaultDialog;
        dialog.show();
    }

    /**
     * dismiss() releases the window so it does not outlive the activity. A dialog
     * that is not showing stays tracked.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void showInfoDialog(final Context mContext, final String content, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder_update = new AlertDialog.Builder(mContext);
        builder_update.setTitle("提示");
        builder_update.setMessage(content);
        builder_update.setPositiveButton("确定", listener);
        builder_update.show();
    }

    /**
     * The animation starts on the image before the dialog is shown, and the dialog is returned
     * unshown, so the caller shows and dismisses it; the back key can cancel it.
     */
    public Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.chrysanthemums_loading, null);// 得到加载view
        ImageView iv_ff_loading = v.findViewById(R.id.img_progress);// 加载动画
        TextView holdProgressTip = v.findViewById(R.id.tv_progress);


        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);

        // 使用ImageView显示动画
        iv_ff_loading.startAnimation(hyperspaceJumpAnimation);

        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }
}

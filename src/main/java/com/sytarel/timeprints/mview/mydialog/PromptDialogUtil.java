/*
 * Static helpers that build and show PromptDialog alerts of the info, success and wrong types,
 * each with animation enabled and a title and content set by chaining. Where a caller passes no
 * listener, a default that only dismisses the dialog is installed, so the button still closes it.
 * Each helper calls show after all setters. One helper builds no PromptDialog here and instead
 * hands off to MyCustomDialogManager.showMCD3.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;

import com.sytarel.timeprints.mview.MyCustomDialogManager;

/**
 * @Class PromptDialogUtil
 * @Descprition 显示弹框
 */
public class PromptDialogUtil {
	
	/**
     * 信息提示框
     *
     * @param context  上下文
     * @param title    标题
     * @param des      提示内容
     * @param listener 监听
     */
    public static void showInfoDialog(Context context, String title, String des, PromptDialog.OnPositiveListener listener) {
        PromptDialog promptDialog = new PromptDialog(context).setDialogType(PromptDialog.DIALOG_TYPE_INFO).
                setAnimationEnable(true).
                setTitleText(title).setContentText(des);
        // A null listener falls back to one that only dismisses, so the OK button always closes
        // the dialog.
        if (listener != null) {
            promptDialog.setPositiveListener("OK", listener);
        } else {
            promptDialog.setPositiveListener("OK", new PromptDialog.OnPositiveListener() {
                @Override
                public void onClick(PromptDialog dialog) {

                    dialog.dismiss();
                }
            });
        }
        promptDialog.show();
    }
    
    /**
     * 成功提示框
     *
     * @param context  上下文
     * @param title    提示内容
     */
    public static void showSuccessDialog(Context context, String title) {
        // The title argument becomes the content text; the dialog title is always the fixed
        // "Success".
        PromptDialog promptDialog = new PromptDialog(context, PromptDialog.DIALOG_TYPE_SUCCESS).setAnimationEnable(true).
                setTitleText("Success").setContentText(title);
        promptDialog.setPositiveListener("OK", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }
    
    
    /**
	 * 普通提示框
	 */
	public static void showWrongDialog(Context context,String titile, PromptDialog.OnPositiveListener listener){
		// As in showSuccessDialog, the titile argument is shown as the content beneath a fixed
		// title.
		PromptDialog promptDialog = new PromptDialog(context, PromptDialog.DIALOG_TYPE_WRONG).
		        setAnimationEnable(true).setTitleText("提示").setContentText(titile);
		if (listener != null) {
			promptDialog.setPositiveListener("确定", listener);
		} else {
			promptDialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
				@Override
				public void onClick(PromptDialog dialog) {
					dialog.dismiss();
				}
			});
		}
		promptDialog.show();
	}
	
	/**
	 * 带单击事件 
	 */
	public static void showWrongDialogWithNegative(final Context context,String titile,MyCustomDialogManager.IClick3 mClick3){
		// Only forwards; button handling and dismissal are left to MyCustomDialogManager and the
		// IClick3 callback.
		MyCustomDialogManager.showMCD3(context, titile, mClick3);
	}
	/**
	 * 带双击事件及不在显示按钮
	 */
	public static void showWrongDialogWithNegativeWithDismiss(Context context,String titile,
			String Positive, String Negative, String Dismiss,
			PromptDialog.OnPositiveListener listener_Positive,
			PromptDialog.OnNegativeListener listener_Negative,
			PromptDialog.OnDismissBtnListener listener_dismiss){
		PromptDialog promptDialog = new PromptDialog(context, PromptDialog.DIALOG_TYPE_WRONG).
		        setAnimationEnable(true).setTitleText("提示").setContentText(titile);
		// The positive label comes from the caller here, unlike the fixed labels above; a null
		// listener still gets the dismiss-only default.
		if (listener_Positive != null) {
			promptDialog.setPositiveListener(Positive, listener_Positive);
		} else {
			promptDialog.setPositiveListener(Positive, new PromptDialog.OnPositiveListener() {
				@Override
				public void onClick(PromptDialog dialog) {
					dialog.dismiss();
				}
			});
		}
		// The negative and dismiss buttons are each shown only when their listener is non-null;
		// otherwise they are hidden and their label strings go unused.
		if (listener_Negative != null){
			promptDialog.setNegativeListener(Negative, listener_Negative);
			promptDialog.showNegativeBtn();
		}else{
			promptDialog.hideNegativeBtn();
		}
		if(listener_dismiss != null){
			promptDialog.setDismissListener(Dismiss, listener_dismiss);
			promptDialog.showDismissBtn();
		} else{
			promptDialog.hideDismissBtn();
		}
		promptDialog.show();
	}
	
	
}

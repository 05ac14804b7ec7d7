/*
 * Static helpers that each create a MyCustomDialog of a given type, attach click handlers to its
 * buttons by list index, fill in the text, make it non-cancelable and show it. The callback
 * interfaces let callers react to the chosen button. The local type constants must match the
 * values MyCustomDialog switches on.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class MyCustomDialogManager {
    /**
     * The single button only closes the dialog.
     */
    public static void showMCD1(Context context, String content) {
        final MyCustomDialog dialog = new MyCustomDialog(context, TYPE1);
        List<Button> list = dialog.getList();
        TextView tv_dialog_content = dialog.getTv_dialog_content();
        list.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialog_content.setText(content);
        // Back presses and outside touches do not dismiss it, so the buttons are the only way to
        // close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The caller's listener replaces dismissal entirely, so it must close the dialog itself; that
     * is why the dialog is returned.
     */
    public static MyCustomDialog showMCD1(Context context, String content, View.OnClickListener onClickListener) {
        final MyCustomDialog dialog = new MyCustomDialog(context, TYPE1);
        List<Button> list = dialog.getList();
        TextView tv_dialog_content = dialog.getTv_dialog_content();
        list.get(0).setOnClickListener(onClickListener);
        tv_dialog_content.setText(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
    /**
     * The dialog is dismissed before the callback runs.
     */
    public static void showMCD11(Context context, String content, final IClick1 iClick1 ) {
        final MyCustomDialog dialog = new MyCustomDialog(context, TYPE1);
        List<Button> list = dialog.getList();
        TextView tv_dialog_content = dialog.getTv_dialog_content();
        list.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iClick1.iclickSure();
            }
        });
        tv_dialog_content.setText(content);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Indexes 0, 1 and 2 are exit, save and cancel, matching the order MyCustomDialog fills for
     * type 2. Each callback runs before dismissal.
     */
    public static void showMCD2(Context context, final IClick2 iClick2) {
        final MyCustomDialog dialog = new MyCustomDialog(context, TYPE2);
        List<Button> list = dialog.getList();
        list.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick2.iclickExit();
                dialog.dismiss();
            }
        });
        list.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick2.iclickSave();
                dialog.dismiss();
            }
        });
        list.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick2.iclickExitCancle();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * For type 3, index 1 is confirm, which calls back and then dismisses; index 0 is cancel,
     * which only dismisses.
     */
    public static void showMCD3(Context context, String content, final IClick3 iClick3){
        final MyCustomDialog dialog = new MyCustomDialog(context, TYPE3);
        List<Button> list = dialog.getList();
        TextView tvDialogContent3 = dialog.getTv_dialog_content3();
        tvDialogContent3.setText(content);
        list.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick3.iclickSure();
                dialog.dismiss();
            }
        });
        list.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface IClick1 {
        void iclickSure();
    }

    public interface IClick2 {
        void iclickExit();
        void iclickSave();
        void iclickExitCancle();
    }

    public interface IClick3 {
        void iclickSure();
    }

    public interface IClick4 {
        void iclickSure(int sel);
    }
    /**
     * Must equal MyCustomDialog's own private constants 1, 2 and 3, or the wrong layout is built.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
}

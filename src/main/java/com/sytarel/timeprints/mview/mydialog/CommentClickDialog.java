/*
 * A bottom sheet of comment actions: like toggle, reply, report, delete and cancel. The
 * two-argument constructor inflates the layout, wires every button to onClick and anchors the
 * window at the bottom. onClick forwards each action to the listener from setOnItemClickListener,
 * and cancel only dismisses. No action dismisses the dialog, so the caller closes it. getIsLike
 * exposes the checkbox, so its checked state can be set or read.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytarel.timeprints.R;

// 评论的下拉 回复
public class CommentClickDialog extends Dialog implements View.OnClickListener {

    private CheckBox       isLike;
    private TextView       reply;
    private TextView       report;
    private TextView       delete;
    private TextView       cancel;
    private onBtnClickListener listener;

    /**
     * Only the base dialog is created; no layout, listeners or window settings are applied, unlike
     * the two-argument constructor.
     */
    public CommentClickDialog(Context context) {
        super(context);
    }

    public CommentClickDialog(Context context, int resId) {
        super(context, resId);
        init();
        setWindow();
    }

    /**
     * 初始化
     */
    private void init() {
        setContentView(R.layout.layout_comment_dialog);
        isLike = (CheckBox) findViewById(R.id.cb_isliks);
        reply = (TextView) findViewById(R.id.tv_reply);
        report = (TextView) findViewById(R.id.tv_report);
        delete = (TextView) findViewById(R.id.tv_delete);
        cancel = (TextView) findViewById(R.id.tv_cancel);

        isLike.setOnClickListener(this);
        reply.setOnClickListener(this);
        report.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Returns the cached checkbox, or looks it up again when init has not filled the field.
     */
    public CheckBox getIsLike(){
        if (isLike!=null){
            return isLike;
        }
        isLike = (CheckBox) findViewById(R.id.cb_isliks);
        return isLike;
    }

    /**
     * Only gravity, width and height are set here; the theme passed as resId governs the rest of
     * the window's look.
     */
    private void setWindow() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Cancel goes through even with no listener set; every other action is ignored in that
        // case.
        if (listener != null || v.getId() == R.id.tv_cancel) {
            switch (v.getId()) {
                case R.id.cb_isliks:
                    listener.onIsLikeClick();
                    break;
                case R.id.tv_reply:
                    listener.onReplyClick();
                    break;
                case R.id.tv_report:
                    listener.onReportClick();
                    break;
                case R.id.tv_delete:
                    listener.onDeleteClick();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public void setOnItemClickListener(onBtnClickListener listener) {
        this.listener = listener;
    }

    public interface onBtnClickListener {
        void onIsLikeClick();

        void onReplyClick();

        void onReportClick();

        void onDeleteClick();
    }
}

/*
 * A popup window that offers three choices and a close icon. Each choice click goes to the
 * OnContentClickListener set through setOnContentClickListener, and nothing happens while no
 * listener is set. The close icon only dismisses. A choice does not dismiss the popup, so the
 * listener decides whether to close it.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

public class BookShowModelDialog extends PopupWindow implements View.OnClickListener {

    private Context                   mContext;
    private OnContentClickListener mListener;

    public BookShowModelDialog(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_one:
                if (mListener != null) {
                    mListener.onChooseOne();
                }
                break;
            case R.id.tv_choose_two:
                if (mListener != null) {
                    mListener.onChooseTwo();
                }
                break;
            case R.id.tv_choose_three:
                if (mListener != null) {
                    mListener.onChooseThree();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Builds the content, wires the clicks and sizes the popup in one pass; the size is fixed
     * here, because nothing else in the class calls update.
     */
    private void init(Context context) {
        mContext = context;

        ViewGroup contentView =
                (ViewGroup) View.inflate(context, R.layout.layout_book_show_model, null);
        setContentView(contentView);

        TextView tvChooseOne = (TextView) contentView.findViewById(R.id.tv_choose_one);
        TextView tvChooseTwo = (TextView) contentView.findViewById(R.id.tv_choose_two);
        TextView tvChooseThree = (TextView) contentView.findViewById(R.id.tv_choose_three);
        ImageView tvcancel = (ImageView) contentView.findViewById(R.id.cancel);

        tvChooseOne.setOnClickListener(BookShowModelDialog.this);
        tvChooseTwo.setOnClickListener(BookShowModelDialog.this);
        tvChooseThree.setOnClickListener(BookShowModelDialog.this);
        tvcancel.setOnClickListener(this);

        // 设置弹出框的可触性
        this.setFocusable(true);
        this.setTouchable(true);
        //设置点击事件外部的响应
        this.setOutsideTouchable(true);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);

        // The width is the shorter screen side, so the popup fills a portrait screen but does not
        // span a landscape one. Example: a 1080x1920 display gives 1080 in either orientation.
        int dialogWidth = Math.min(DisplayUtil.getDisplayWidthPixels(mContext),
                                   DisplayUtil.getDisplayheightPixels(mContext));
        update(0, 0, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnContentClickListener {
        void onChooseOne();

        void onChooseTwo();

        void onChooseThree();

        void onCancle();
    }

    public void setOnContentClickListener(OnContentClickListener l) {
        mListener = l;
    }
}

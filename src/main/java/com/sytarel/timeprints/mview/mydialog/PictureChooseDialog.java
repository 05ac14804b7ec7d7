/*
 * A bottom sheet popup as wide as the screen and 150 dp tall, offering add, share and cancel rows.
 * Each tap first calls the matching listener method, if a listener is set. The popup then
 * dismisses itself for every tap, cancel included. showDialog pins it to the bottom of the window
 * holding the anchor view.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

public class PictureChooseDialog extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout right;

    public PictureChooseDialog(Context context, RelativeLayout right) {
        this.right = right;
        this.mContext = context;
        ViewGroup rootView = (ViewGroup) View.inflate(context, R.layout.layout_picture_choose, null);
        setContentView(rootView);
        // These fields are declared further down but must be assigned here, before their listeners
        // are attached.
        tv_add = (TextView) rootView.findViewById(R.id.tv_add);
        tv_share = (TextView) rootView.findViewById(R.id.tv_share);
        tv_layout_invite_share_cancel = (TextView) rootView.findViewById(R.id.tv_layout_invite_share_cancel);
        tv_add.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_layout_invite_share_cancel.setOnClickListener(this);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Width is the full display width in pixels and height is 150 dp.
        update(0, 0, DisplayUtil.getDisplayWidthPixels(mContext), DisplayUtil.dip2px(context, 150));
    }

    public void showDialog() {
        // Gravity.BOTTOM with zero offsets puts the popup flush against the bottom edge of the
        // anchor's window.
        showAtLocation(right, Gravity.BOTTOM, 0, 0);
    }

    private TextView tv_add;
    private TextView tv_share;
    private TextView tv_layout_invite_share_cancel;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                if (mListener != null) {
                    mListener.onAdd();
                }
                break;
            case R.id.tv_share:
                if (mListener != null) {
                    mListener.onShare();
                }
                break;
            // Cancel needs no action of its own; the shared dismiss below closes the popup.
            case R.id.tv_layout_invite_share_cancel:

                break;
            default:
                break;
        }
        // Runs after the listener call for every id, so the listener fires while the popup is
        // still showing.
        this.dismiss();
    }

    private OnContentClickListener mListener;

    public void setOnContentClickListener(OnContentClickListener l) {
        mListener = l;
    }

    public interface OnContentClickListener {
        void onAdd();

        void onShare();
    }
}

/*
 * Shows a placeholder whose contents come from the empty_view layout, inflated directly into this
 * RelativeLayout. It holds two panels, an empty-state panel with text and an image and an error
 * panel. setShow makes one of them visible and removes the other. Callers set the text, the image
 * and a handler for taps on the error panel.
 */
package com.sytarel.timeprints.mview.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;

public class EmptyView extends RelativeLayout{

    private       LinearLayout   empty;
    private       TextView       tv_empty;
    private       LinearLayout   err;
    private       ImageView      emptyImg;

    public EmptyView(Context context) {
        this(context,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is true, the inflated children are added to this view, so the
        // lookups below find them among its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);
        empty = (LinearLayout) inflate.findViewById(R.id.ll_empty);
        tv_empty = (TextView) inflate.findViewById(R.id.tv_empty);
        err = (LinearLayout) inflate.findViewById(R.id.err);
        emptyImg = (ImageView) inflate.findViewById(R.id.img_empty);
    }


    /**
     * true 显示empty  ; false  显示err
     */
    public void setShow(boolean isShow) {
        if (isShow) {
            empty.setVisibility(VISIBLE);
            // GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
            err.setVisibility(GONE);
        } else {
            err.setVisibility(VISIBLE);
            empty.setVisibility(GONE);
        }
    }

    /**
     * The given listener is kept by an anonymous click handler and called on each tap of the error
     * panel; a later call replaces the earlier handler.
     */
    public void setErrClickListener(final Err listener) {
        err.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setErrClickListener();
            }
        });
    }

    public interface Err {
        void setErrClickListener();
    }

    public void setTv(String s) {
        tv_empty.setText(s);
    }

    /**
     * resId is a drawable resource id shown in the empty-state image.
     */
    public void setEmptyImageResource(int resId){
        emptyImg.setImageResource(resId);
    }
}

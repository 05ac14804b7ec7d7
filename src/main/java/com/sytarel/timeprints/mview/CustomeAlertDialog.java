/*
 * Builds a white rounded card in code: a centred message, a one-pixel rule, and two equal-width
 * buttons split by a vertical divider, with cancel on the left and confirm on the right. Both
 * buttons go to the same listener, which receives the dialog and must dismiss it itself. With no
 * listener set, either button just dismisses. setMessage and setOnClickListener can be called at
 * any point before or after showing, because the views are created in the constructor.
 */
package com.sytarel.timeprints.mview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;

/**
 * 确认对话框: 一段提示文字, 取消和确定两个按钮.
 */
public class CustomeAlertDialog extends Dialog {

    /**
     * Kept as a field so setMessage can change the text after construction.
     */
    private final TextView messageView;
    /**
     * Read at click time, not at construction, so a listener set after the dialog is shown still
     * takes effect.
     */
    private onClickListener listener;

    public CustomeAlertDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted with the screen density. At density 3 this padding
        // is 60px on every side.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(15);
        messageView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line));
        // The rule is at least 1px thick: density 0.75 casts to 0, so max raises it to 1, while
        // density 3 gives 3px.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        TextView negative = addButton(buttons, "取消", ContextCompat.getColor(context, R.color.c_999999));
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.line));
        buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));
        TextView positive = addButton(buttons, "确定", ContextCompat.getColor(context, R.color.color_app));

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, dismissing is left to it. Only the no-listener case
                // closes the dialog here.
                if (listener != null) {
                    listener.onNegative(CustomeAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(CustomeAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the card's rounded corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen, for example 864px on a 1080px-wide display, and the
            // height wraps the card.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each button gets width 0 with weight 1, so the two buttons share the row equally around the
     * fixed divider.
     */
    private TextView addButton(LinearLayout parent, String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the dialog so the listener can dismiss it.
     */
    public interface onClickListener {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }
}

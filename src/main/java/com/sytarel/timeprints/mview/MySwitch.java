/*
 * An image view used as an on/off switch: its selected state is the switch value, shown through
 * the switch_selector background, and every tap flips it and reports the new value.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sytarel.timeprints.R;

public class MySwitch extends AppCompatImageView {

    public MySwitch(Context context) {
        super(context);
        initView(context);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundResource(R.drawable.switch_selector);
        // Every switch starts off, whatever the layout XML says.
        this.setSelected(false);
    }

    /**
     * Replaces any earlier click listener on this view with one that flips the state.
     */
    public void setSwitchListener(final SwitchClickListener listener) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected()) {
                    setSelected(false);
                } else {
                    setSelected(true);
                }
                // Reported after the flip, so the listener gets the new value.
                listener.setSwitchClickListener(isSelected());
            }
        });
    }

    public interface SwitchClickListener {
        void setSwitchClickListener(boolean isSelected);
    }
}

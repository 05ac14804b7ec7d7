/*
 * A small popup offering three numbered choices, each a row in its layout, stored in a map keyed 1
 * to 3. setDefault hides the row for the current choice so only the other two are offered.
 * showDialog places the popup near the top of the screen, just under the anchor view. A tap
 * reports the chosen number through the listener, and the popup never closes itself on a tap.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ModelChooseDialog extends PopupWindow implements View.OnClickListener {
    private Context activity;
    private RelativeLayout right;
    /**
     * Holds -1 until the constructor sets it to 150 dp in pixels; showDialog uses it to centre the
     * popup.
     */
    int dialogWidth = -1;
    /**
     * In dp; showDialog converts it to pixels and subtracts it, shifting the popup slightly left
     * of centre.
     */
    int marginRight = 3;
    private LinearLayout model1, model2, model3;
    /**
     * Maps each choice number to its row so setDefault can walk them in one loop.
     */
    HashMap<Integer, LinearLayout> models = new HashMap<>();

    public ModelChooseDialog(Context activity, RelativeLayout right) {
        super(activity);
        this.activity = activity;
        this.right = right;

        ViewGroup rootView = (ViewGroup) View.inflate(activity, R.layout.dialog_model_choose, null);
        setContentView(rootView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets the popup receive outside touches and close on them, which
        // older PopupWindow versions require.
        setBackgroundDrawable(new BitmapDrawable());
        model1 = (LinearLayout) rootView.findViewById(R.id.model1);
        model2 = (LinearLayout) rootView.findViewById(R.id.model2);
        model3 = (LinearLayout) rootView.findViewById(R.id.model3);
        model1.setOnClickListener(this);
        model2.setOnClickListener(this);
        model3.setOnClickListener(this);

        models.put(1, model1);
        models.put(2, model2);
        models.put(3, model3);
        dialogWidth = DisplayUtil.dip2px(activity, 150);
        int height = DisplayUtil.dip2px(activity, 190);
        // Fixes the popup size at 150 by 190 dp before it is ever shown.
        update(0, 0, dialogWidth, height);
    }

    /**
     * Hides the row whose key equals model and shows the rest. For example, setDefault(2) leaves
     * rows 1 and 3. A value outside 1 to 3 shows all three rows.
     */
    public void setDefault(int model) {
        Set<Map.Entry<Integer, LinearLayout>> entrySet = models.entrySet();
        for (Map.Entry<Integer, LinearLayout> entry : entrySet) {
            if (model == entry.getKey()) {
                entry.getValue().setVisibility(View.GONE);
            } else {
                entry.getValue().setVisibility(View.VISIBLE);
            }
        }
    }

    public void showDialog() {
        int width = DisplayUtil.getDisplayWidthPixels(activity);
        int topBarHeight = DisplayUtil.getStatusBarHeight(activity);
        // The x offset puts the popup's left edge half its width, plus the margin, left of screen
        // centre. On a 1080 px wide screen at density 3: 540 - (225 + 9) = 306. The y offset is
        // the anchor's height plus the status bar height. It is 0 for the anchor part if the
        // anchor is not yet laid out.
        showAtLocation(right, Gravity.TOP, width / 2 - (dialogWidth / 2 + DisplayUtil.dip2px(activity, marginRight)), right.getHeight() + topBarHeight);
    }

    @Override
    public void onClick(View v) {
        // Reports 1, 2 or 3 for the tapped row. The caller must dismiss the popup itself.
        switch (v.getId()) {
            case R.id.model1:
                if (mListener != null) {
                    mListener.onModelChoose(1);
                }
                break;
            case R.id.model2:
                if (mListener != null) {
                    mListener.onModelChoose(2);
                }
                break;
            case R.id.model3:
                if (mListener != null) {
                    mListener.onModelChoose(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no listener set, taps are silently ignored.
     */
    private OnContentClickListener mListener;

    public void setOnContentClickListener(OnContentClickListener l) {
        mListener = l;
    }

    public interface OnContentClickListener {
        void onModelChoose(int model);
    }
}

/*
 * Supplies the SpringView footer, a padded centred hint text built in code. Its drag limit of 0
 * keeps the footer from ever reaching a load threshold.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;

/**
 * SpringView的底部: 没有更多数据时显示的提示.
 */
public class DefaultFoot extends SpringView.DragHander {

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Builds the view by hand from the inflater's context. No layout is inflated and the given
        // parent is not used.
        Context context = inflater.getContext();
        // 14dp above and below the hint; at density 2 that is 28px each.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, padding, 0, padding);
        TextView hint = new TextView(context);
        hint.setText(R.string.hint_no_more_data);
        hint.setTextSize(13);
        hint.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        root.addView(hint);
        return root;
    }

    /** No more data: a pull shows the hint but never asks for another page. */
    @Override
    public int getDragLimitHeight(View rootView) {
        return 0;
    }
}

// Stand-in for the springview library's AliFooter (not served on Maven Central): a pull-up
// "load more" footer with a spinner and an optional hint text.
package com.liaoinstan.springview.aliheader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class AliFooter extends SpringView.DragHander {
    private final Context context;
    private final boolean showText;

    private ProgressBar progressBar;
    private TextView hintView;

    public AliFooter(Context context) {
        this(context, true);
    }

    public AliFooter(Context context, boolean showText) {
        this.context = context;
        this.showText = showText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int pad = dp(14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setTextSize(13);
        hintView.setPadding(dp(6), 0, 0, 0);
        root.addView(hintView);
        showIdle();
        return root;
    }

    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    @Override
    public void onPreDrag(View rootView) {
        showIdle();
    }

    @Override
    public void onLimitDes(View rootView, boolean overLimit) {
        hintView.setText(overLimit ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        hintView.setText("正在加载");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        showIdle();
    }

    private void showIdle() {
        if (hintView == null) {
            return;
        }
        hintView.setText("上拉加载更多");
        hintView.setVisibility(showText ? View.VISIBLE : View.GONE);
        // Without text the spinner is the only thing shown, so it stays visible.
        progressBar.setVisibility(showText ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

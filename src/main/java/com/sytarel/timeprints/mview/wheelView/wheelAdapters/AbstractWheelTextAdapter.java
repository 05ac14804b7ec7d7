/*
 * Base for wheel adapters whose items are text. getItem reuses a convertView that is a TextView,
 * or creates a centred, single-line, 16sp TextView, then fills it from the subclass's getItemText.
 * getEmptyItem returns a blank one. Observers registered by the wheel are kept in a private
 * DataSetObservable.
 */
package com.sytarel.timeprints.mview.wheelView.wheelAdapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;

/**
 * 文字滚轮的适配器: 每个条目是一个居中的TextView, 文字由子类的getItemText给出.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private final Context context;
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView of any other type is dropped and a new TextView is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        CharSequence text = getItemText(index);
        // Null text is shown as empty, so a reused view does not keep the previous item's text.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The plain float overload takes scaled pixels, so this is 16sp.
        textView.setTextSize(16);
        textView.setSingleLine();
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}

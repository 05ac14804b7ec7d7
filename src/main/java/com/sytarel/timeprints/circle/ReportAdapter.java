/*
 * Single-choice list adapter: each row shows one string from the given list, with a check box that
 * is checked only when its position equals the stored selection. Callers change the selection with
 * setSelection and then call notifyDataSetChanged themselves so the rows are redrawn.
 */
package com.sytarel.timeprints.circle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytarel.timeprints.R;

import java.util.List;

public class ReportAdapter extends BaseAdapter{

    Activity activity;
    List<String> stringList;
    /**
     * The list is kept by reference, so later changes to it appear on the next redraw.
     */
    public ReportAdapter(Activity activity, List<String> stringList){
        this.activity = activity;
        this.stringList = stringList;
    }
    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself; the row text is read from stringList in getView.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    private int selection = 0;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CompanyHolder viewHolder;

        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            viewHolder = new CompanyHolder();
            view = activity.getLayoutInflater().inflate(R.layout.layout_company_list_item, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.check);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CompanyHolder) view.getTag();
        }
        viewHolder.textView.setText(stringList.get(i));
        // Both branches must set the check box because a recycled row may still show another
        // position's state.
        if (selection == i) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        return view;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }

    class CompanyHolder {

        CheckBox checkBox;
        TextView textView;
    }
}

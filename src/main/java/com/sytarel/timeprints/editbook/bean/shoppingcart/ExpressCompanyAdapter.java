/*
 * List adapter that shows each ExpressCompany name with a check box. At most one row is checked:
 * the one whose position equals the stored selection. getView reuses row views through a holder
 * kept in the view tag, and on every bind it sets each box's checked state. setSelection only
 * stores the position, and rows show the change the next time getView runs, for example after
 * notifyDataSetChanged.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.ExpressCompany;

import java.util.List;

public class ExpressCompanyAdapter extends BaseAdapter {

    private Activity activity;
    private List<ExpressCompany> list;
    /**
     * -1 matches no position, so no row starts out checked.
     */
    private int selection = -1;

    public ExpressCompanyAdapter(Activity activity, List<ExpressCompany> list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the company, so callers must look the item up in the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CompanyHolder holder;
        if (convertView == null) {
            holder = new CompanyHolder();
            // A new row is built only when there is no view to recycle, and the holder is stored
            // in its tag for later reuse.
            view = activity.getLayoutInflater().inflate(R.layout.layout_company_list_item, null);
            holder.textView = (TextView) view.findViewById(R.id.tv);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CompanyHolder) view.getTag();
        }
        holder.textView.setText(list.get(position).getName());
        //此处是为了解决CheckBox错乱问题
        if (selection == position){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        return view;
    }

    public void setSelection(int position) {
        selection = position;
    }

    public int getSelection() {
        return selection;
    }

    class CompanyHolder {
        CheckBox checkBox;
        TextView textView;

    }

}

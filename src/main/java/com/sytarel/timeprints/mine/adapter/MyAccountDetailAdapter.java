/*
 * Lists balance history entries in a RecyclerView, one item_account_detail row per BalanceHistory
 * showing its summary, a signed amount and the transaction time. The list is held by reference, so
 * changes to it appear only after the owner notifies the adapter.
 */
package com.sytarel.timeprints.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.BalanceHistory;

import java.util.List;

public class MyAccountDetailAdapter extends RecyclerView.Adapter<MyAccountDetailAdapter.MyViewHolder> {

    List<BalanceHistory> list;

    public MyAccountDetailAdapter(List<BalanceHistory> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_detail, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String content = "";
        String title = "";
        // 按交易类型显示金额的正负号
        switch (list.get(position).getTranType()) {
            case 1:
                content="-" + list.get(position).getAmount();
                break;
            case 2:
                content="+" + list.get(position).getAmount();
                break;
            case 3:
                content="+" + list.get(position).getAmount();
                break;
            case 4:
                content="-" + list.get(position).getAmount();
                break;
        }

        title = list.get(position).getSummary();

        holder.title.setText(title);
        holder.content.setText(content);
        holder.time.setText(list.get(position).getTranTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three TextViews once per inflated row, so binding only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.tv_content);

        }
    }
}

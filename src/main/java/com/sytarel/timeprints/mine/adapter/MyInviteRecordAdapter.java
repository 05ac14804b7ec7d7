/*
 * Shows invite records in a RecyclerView, or a single placeholder row when there are none.
 * getItemCount and getItemViewType work together: an empty list reports one item of type 0, which
 * inflates item_invite_empty, while a non-empty list makes every position type 1 with
 * item_invite_record. Null fields in a record are shown as empty text.
 */
package com.sytarel.timeprints.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.network.response.MyInviteListResponse;

import java.util.List;

public class MyInviteRecordAdapter extends RecyclerView.Adapter<MyInviteRecordAdapter.MyViewHolder> {

    private List<MyInviteListResponse.ResultBean> datas;

    public MyInviteRecordAdapter(List<MyInviteListResponse.ResultBean> datas) {
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_record, parent, false);
            return new MyViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_empty, parent, false);
            return new MyViewHolder(view, viewType);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            MyInviteListResponse.ResultBean resultBean = datas.get(position);
            String time = resultBean.getDate();
            // Dates longer than 10 characters keep their first 11, so a 19-character value shrinks
            // to 11 while an 11-character one stays whole.
            if (time != null && time.length() > 10) {
                time = time.substring(0, 11);
            }
            holder.tvTime.setText(time == null ? "" : time);
            holder.tvName.setText(resultBean.getName() == null ? "" : resultBean.getName());
            holder.tvMoney.setText(resultBean.getMoney() == null ? "" : resultBean.getMoney());
        }

    }

    @Override
    public int getItemViewType(int position) {
        return datas.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 1 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvName;
        TextView tvMoney;

        /**
         * Only type 1 looks up the text views; for the placeholder row they stay null, which is
         * why onBindViewHolder checks the type before setting text.
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                tvTime = itemView.findViewById(R.id.tv_time);
                tvName = itemView.findViewById(R.id.tv_name);
                tvMoney = itemView.findViewById(R.id.tv_money);
            }

        }
    }
}

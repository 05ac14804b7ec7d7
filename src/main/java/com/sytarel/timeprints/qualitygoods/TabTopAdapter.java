/*
 * Shows the home page tab strip and keeps one tab checked, tracked by checkPosition. Each bind
 * stores the row's position in its clickable layout's tag and sets both radio buttons from whether
 * that position equals checkPosition. A click on an unchecked tab moves checkPosition, redraws all
 * rows and then tells the OnTabSwitch listener which tab was chosen.
 */
package com.sytarel.timeprints.qualitygoods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.HomeTabTop;

import java.util.List;

public class TabTopAdapter extends RecyclerView.Adapter<TabTopAdapter.MyViewHolder> {
    private List<HomeTabTop> topList;
    private Activity activity;
    /**
     * Starts at 0 so the first tab shows as checked, matching the fragment's initial tab type.
     */
    private int checkPosition = 0;
    /**
     * Must be set before a tab is tapped, because the click handler calls it without a null check.
     */
    OnTabSwitch onTabSwitch;
    public void setOnTabSwitch(OnTabSwitch onTabSwitch) {
        this.onTabSwitch = onTabSwitch;
    }

    public TabTopAdapter(Activity activity, List<HomeTabTop> topList) {
        this.activity = activity;
        this.topList = topList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tab_top_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeTabTop top = topList.get(position);
        holder.tvTabTopTitle.setText(top.getTitle());
        holder.ivTabTopTcon.setBackgroundResource(top.getImageId());
        holder.setPosition(position);
        // Both buttons are set in either branch because holders are reused and could still carry a
        // previous row's checked state.
        if(position == checkPosition){
            holder.tvTabTopTitle.setChecked(true);
            holder.ivTabTopTcon.setChecked(true);
        }else{
            holder.tvTabTopTitle.setChecked(false);
            holder.ivTabTopTcon.setChecked(false);
        }
        
        final MyViewHolder holder2 = holder;
        holder.ll_base.setOnClickListener(v -> {
            //如果已经选择了就不提交
            if(holder2.tvTabTopTitle.isChecked()){
                
            }else{
                // The position is read from the tag written by setPosition on this bind.
                // checkPosition is updated and all rows redrawn before the listener runs, so the
                // new tab is already marked when the fragment starts loading.
                int currentChecked = (int)v.getTag();
                this.checkPosition = currentChecked;
                HomeTabTop data = topList.get(currentChecked);
                notifyDataSetChanged();
                onTabSwitch.onTabClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topList.size();
    }

    public interface OnTabSwitch {
        void onTabClick(HomeTabTop tabSwitch);

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton tvTabTopTitle;
        RadioButton ivTabTopTcon;
        LinearLayout ll_base;
        int position;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTabTopTitle = itemView.findViewById(R.id.iv_tab_top_title);
            ivTabTopTcon = itemView.findViewById(R.id.iv_tab_top_icon);
            ll_base = itemView.findViewById(R.id.ll_base);
        }
        /**
         * Called on every bind, so the tag always holds the position of the item currently in this
         * holder.
         */
        public void setPosition(int position) {
            this.position = position;
            ll_base.setTag(position);
        }
    }
}

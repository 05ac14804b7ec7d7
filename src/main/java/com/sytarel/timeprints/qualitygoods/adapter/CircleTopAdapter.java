/*
 * Binds a caller-owned list of users to circle_top_list_item rows. Each bind loads the head URL
 * into a round image, falling back to head_circle when the URL is empty, and sets the name. A
 * click on the row root passes the bound user to the listener set through setClickListener. The
 * listener is read at click time, so setting it after binding still takes effect.
 */
package com.sytarel.timeprints.qualitygoods.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.UserWithScoreAndWorks;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.List;

/**
 * Horizontal row of master avatars at the top of the circle list: round head and name per user.
 * Tapping a user reports it to the click listener.
 */
public class CircleTopAdapter extends RecyclerView.Adapter<CircleTopAdapter.MyViewHolder> {
    private List<UserWithScoreAndWorks> userList;
    private Activity activity;
    private OnHeadOnclick clickListener;

    /**
     * The list is shown as it is, not copied, so changes to it show after notifyDataSetChanged.
     */
    public CircleTopAdapter(Activity activity, List<UserWithScoreAndWorks> userList) {
        this.activity = activity;
        this.userList = userList;
    }

    public void setClickListener(OnHeadOnclick clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.circle_top_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position indexes userList directly, so the list must not shrink without notifying the
        // adapter, or get throws IndexOutOfBoundsException.
        final UserWithScoreAndWorks user = userList.get(position);
        if (TextUtils.isEmpty(user.getHeadURL())) {
            holder.ivHead.setImageResource(R.drawable.head_circle);
        } else {
            PhotoManager.getInstance().loadClirlcPhoto(user.getHeadURL(), holder.ivHead, R.drawable.head_circle);
        }
        holder.tvName.setText(user.getName());
        // A new click handler is set on every bind, replacing the one from the recycled holder's
        // previous user, so a click always reports the current row's user.
        holder.llBase.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public interface OnHeadOnclick {
        void onClick(UserWithScoreAndWorks userInfo);
    }

    /**
     * Holds the three views looked up once per inflated row and reused across binds.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBase;
        ImageView ivHead;
        TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of circle_top_list_item is ll_base itself.
            llBase = (LinearLayout) itemView;
            ivHead = itemView.findViewById(R.id.iv_tab_top_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

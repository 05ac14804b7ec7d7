/*
 * Shows a row of circular avatars for users on a ranking, and any avatar tap opens
 * FavoriteUserActivity with the whole user list. Each row loads the head image through
 * PhotoManager and takes its frame background and corner badge from ConstantShow, using the user's
 * ranking and rank type. getItemCount caps the row at five avatars, however long the list is.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.FavoriteUserActivity;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class CircleImageAdapter extends RecyclerView.Adapter<CircleImageAdapter.ViewHolder> {
    private Activity activity;
    private List<UserWithFollow> tempList;

    public CircleImageAdapter(Activity activity, List<UserWithFollow> tempList) {
        this.activity = activity;
        this.tempList = tempList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_head_right;
        RelativeLayout rl_head;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_like_circle);
            iv_head_right = (ImageView) itemView.findViewById(R.id.iv_head_right);
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
        }
    }

    public CircleImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_circle_item_img, null);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        PhotoManager.getInstance().loadClirlcPhoto(tempList.get(position).getHeadURL(), holder.imageView, R.drawable.head_circle);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FavoriteUserActivity.class);
                // The list is copied into a new ArrayList because putExtra with a list needs a
                // concrete Serializable type, and the full list is sent, including users beyond
                // the five shown.
                ArrayList<UserWithFollow> temp = new ArrayList<>();
                temp.addAll(tempList);
                intent.putExtra("userList",temp);
                activity.startActivity(intent);
            }
        });
        // Background comes from the ranking value, badge from the rank type, so two users with
        // equal ranking can still show different badges.
        holder.rl_head.setBackgroundResource(ConstantShow.getGiveBgDrawable(tempList.get(position).getRanking()));
        holder.iv_head_right.setBackgroundResource(ConstantShow.getRankDrawable(tempList.get(position).getRankType()));
    }

    public int getItemCount() {
        // Shows at most five avatars; with 8 users the row still has 5 items, while 3 users give
        // 3.
        if (tempList.size() > 5) {
            return 5;
        } else {
            return tempList.size();
        }
    }


    public long getItemId(int position) {
        return position;
    }
}

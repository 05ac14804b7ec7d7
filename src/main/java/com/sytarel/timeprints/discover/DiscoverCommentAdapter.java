/*
 * Shows the comments on a dynamic as a list, followed by one fixed footer row, and hands row taps
 * to a registered listener. setData replaces the adapter's own copy of the comments.
 * onBindViewHolder stores each comment in its row's tag, so the shared onClick can pass that
 * comment back to the listener. Tapping a name or an avatar opens the personal page of the author
 * or of the user being replied to. A separate show and hide pair manages one ProgressDialog on the
 * given Activity.
 */
package com.sytarel.timeprints.discover;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCommentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * item类型
     */
    private static final int TYPE_ITEM = 0;
    /**
     * footView类型
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * Backing list owned by the adapter. setData refills it, so the caller's list can change later
     * without changing what is shown.
     */
    List<UserEvaluateDynamic> list = new ArrayList<>();

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    Activity context;

    /**
     * The Activity is kept for two jobs: opening PersonalActivity from name and avatar taps, and
     * owning the wait dialog.
     */
    public DiscoverCommentAdapter(Activity context) {
        this.context = context;

    }

    /**
     * Clears and refills the list in place, then redraws every row; an empty list leaves only the
     * footer. Passing null makes addAll throw after the old items have already been cleared.
     */
    public void setData(List<UserEvaluateDynamic> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * One listener serves every item row, and the tag set in onBindViewHolder carries that row's
     * comment. Nothing happens when no listener is registered.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (UserEvaluateDynamic) v.getTag());//注意这里使用getTag方法获取数据
        }
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, UserEvaluateDynamic data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        //最后的位置返回显示FOOT_VIEW的ViewHolder
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_view_comment, null);
            FooterViewHolder viewHolder = new FooterViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            view.setOnClickListener(this);//为ItemView设置监听器
            return new ItemViewHolder(view);
        }
    }

    //设置值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Footer holders fall through untouched. Only item rows read from the list, and their
        // positions are always below list.size().
        if (holder instanceof ItemViewHolder) {
            final UserEvaluateDynamic model = list.get(position);
            //将数据保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(model);

            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_time.setText(DateUtil.getTime(model.getCreateTime()));
            if (!TextUtils.isEmpty(model.getUser().getHeadURL())) {
                PhotoManager.getInstance().loadClirlcPhoto(model.getUser().getHeadURL(), itemHolder.iv_head, R.drawable.head_circle);
            } else {
                itemHolder.iv_head.setImageResource(R.drawable.head_circle);
            }

            if (!TextUtils.isEmpty(model.getUser().getName())) {
                itemHolder.tv_user_name.setText(model.getUser().getName());
            } else {
                itemHolder.tv_user_name.setText("");
            }
            // Decides whether the reply label and the replied-to user's name appear for this
            // comment.
            setBackUserName(model.getUser(), model.getEvaluationUser(), itemHolder.tv_user_bereply, itemHolder.tv_reply);
            if (!TextUtils.isEmpty(model.getContent())) {
                itemHolder.tv_item_mate_details_comment_content.setText(AndroidEmoji.ensure(model.getContent()));
            } else {
                itemHolder.tv_item_mate_details_comment_content.setText("");
            }


            //点击名字用户回调
            itemHolder.tv_user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalActivity.startSelf(context, model.getUser().getUserId());
                }
            });
            // Tapping the replied-to name opens that user's page. The view is only visible when
            // setBackUserName found a different target user.
            itemHolder.tv_user_bereply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalActivity.startSelf(context, model.getEvaluationUser().getUserId());
                }
            });
            itemHolder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalActivity.startSelf(context, model.getUser().getUserId());
                }
            });

        }
    }


    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so even an empty list shows it. With 3 comments the count
        // is 4, and getItemViewType marks position 3 as the footer.
        return list.size() + 1;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_user_name;
        TextView tv_reply;
        TextView tv_user_bereply;
        TextView tv_time;
        TextView tv_like_count;
        TextView tv_item_mate_details_comment_content;


        public ItemViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_item_mate_details_comment);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_user_bereply = view.findViewById(R.id.tv_user_bereply);
            tv_time = view.findViewById(R.id.tv_time);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_item_mate_details_comment_content = view.findViewById(R.id.tv_item_mate_details_comment_content);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shows the reply label and the target's name only when the comment has a target user whose id
     * differs from the author's. A missing target, or a reply to oneself, hides both views with
     * GONE so they take no space.
     */
    private void setBackUserName(User user, User targetUser, TextView tv_user_bereply, TextView tv_reply) {
        if (targetUser != null && targetUser.getUserId() != user.getUserId()) {
            tv_user_bereply.setVisibility(View.VISIBLE);
            tv_reply.setVisibility(View.VISIBLE);
            tv_user_bereply.setText(targetUser.getName());
        } else {
            tv_reply.setVisibility(View.GONE);
            tv_user_bereply.setVisibility(View.GONE);
        }

    }

    /**
     * Non-null exactly while a dialog created by showWaitDialog is showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Repeat calls while a dialog is up are ignored, so at most one dialog exists at a time.
     */
    public void showWaitDialog() {
        if (progressDialog != null) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("请稍等...");
        progressDialog.show();
    }

    // 隐藏提示框
    public void hideWaitDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        // Clearing the field lets the next showWaitDialog create a fresh dialog.
        progressDialog = null;
    }

}

/*
 * Wraps the head_view_comment layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an already inflated tree to bind directly. bind resolves each required child by id
 * in a fixed order and only then calls the private constructor. Every instance therefore holds a
 * full set of non-null views, and a layout that lacks one of them fails in bind with a
 * NullPointerException naming the first absent id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class HeadViewCommentBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the same object is also exposed as commentContent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself, so this field and rootView are one view.
     */
    @NonNull
    public final LinearLayout commentContent;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final ImageView imgFollow;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgLike;

    /**
     * Typed as TextView, so the view with id img_more must be a TextView or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextView imgMore;

    @NonNull
    public final ImageView ivHeadRight;

    /**
     * Stored as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView likeRv;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final RelativeLayout relFollow;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RelativeLayout rlNum;

    @NonNull
    public final TextView tvBookShareContent;

    @NonNull
    public final TextView tvBookSubTitle;

    @NonNull
    public final TextView tvBookTitle;

    @NonNull
    public final TextView tvDynamicTime;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private so that bind is the only way to build an instance, which is what keeps every field
     * below non-null.
     */
    private HeadViewCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentContent,
            @NonNull ImageView imgCover, @NonNull ImageView imgFollow, @NonNull ImageView imgHead,
            @NonNull ImageView imgLike, @NonNull TextView imgMore, @NonNull ImageView ivHeadRight,
            @NonNull RecyclerView likeRv, @NonNull LinearLayout llName, @NonNull RelativeLayout relFollow,
            @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMore,
            @NonNull RelativeLayout rlNum, @NonNull TextView tvBookShareContent, @NonNull TextView tvBookSubTitle,
            @NonNull TextView tvBookTitle, @NonNull TextView tvDynamicTime, @NonNull TextView tvLikeCount,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.commentContent = commentContent;
        this.imgCover = imgCover;
        this.imgFollow = imgFollow;
        this.imgHead = imgHead;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.ivHeadRight = ivHeadRight;
        this.likeRv = likeRv;
        this.llName = llName;
        this.relFollow = relFollow;
        this.rlAdd = rlAdd;
        this.rlHead = rlHead;
        this.rlMore = rlMore;
        this.rlNum = rlNum;
        this.tvBookShareContent = tvBookShareContent;
        this.tvBookSubTitle = tvBookSubTitle;
        this.tvBookTitle = tvBookTitle;
        this.tvDynamicTime = tvDynamicTime;
        this.tvLikeCount = tvLikeCount;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Declared as LinearLayout rather than View, so callers get the root's concrete type
        // without a cast.
        return rootView;
    }

    @NonNull
    public static HeadViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from the XML are not turned into
        // LayoutParams, and callers adding the root to a container supply their own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because with true LayoutInflater
        // returns the parent and bind would then search the wrong tree. The parent still supplies
        // LayoutParams for the root, and the attaching is done by addView below.
        View root = inflater.inflate(R.layout.head_view_comment, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches the layout, not only one made by inflate. The root must
     * be a LinearLayout, or the cast below throws ClassCastException before any child is looked
     * up.
     */
    @NonNull
    public static HeadViewCommentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Checks run in declaration order and stop at the first null, so when several views are
        // absent only the earliest is reported. For example, with img_cover present and img_follow
        // missing, id still holds R.id.img_follow when the block is left.
        missingId: {
            // findChildViewById searches only below the root, never the root itself, so the
            // root-level view is taken by cast instead of by id.
            LinearLayout commentContent = (LinearLayout) rootView;

            id = R.id.img_cover;
            // The generic return type is inferred from the variable, so a view with this id but of
            // another type throws ClassCastException here rather than returning null.
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_follow;
            ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
            if (imgFollow == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_more;
            TextView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.iv_head_right;
            ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadRight == null) {
                break missingId;
            }

            id = R.id.like_rv;
            RecyclerView likeRv = ViewBindings.findChildViewById(rootView, id);
            if (likeRv == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.rel_follow;
            RelativeLayout relFollow = ViewBindings.findChildViewById(rootView, id);
            if (relFollow == null) {
                break missingId;
            }

            id = R.id.rl_add;
            RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rl_more;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rl_num;
            RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
            if (rlNum == null) {
                break missingId;
            }

            id = R.id.tv_book_share_content;
            TextView tvBookShareContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBookShareContent == null) {
                break missingId;
            }

            id = R.id.tv_book_sub_title;
            TextView tvBookSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_book_title;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_time;
            TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicTime == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only if all nineteen lookups succeeded; the root is passed both as rootView
            // and as commentContent.
            return new HeadViewCommentBinding((LinearLayout) rootView, commentContent, imgCover, imgFollow, imgHead,
                    imgLike, imgMore, ivHeadRight, likeRv, llName, relFollow, rlAdd, rlHead, rlMore, rlNum,
                    tvBookShareContent, tvBookSubTitle, tvBookTitle, tvDynamicTime, tvLikeCount, tvUserName);
        }
        // Reached only through a break. getResourceName turns the int id into a package:type/entry
        // name, such as <package>:id/img_follow, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

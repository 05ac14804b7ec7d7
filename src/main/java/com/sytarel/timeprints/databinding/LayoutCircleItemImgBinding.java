/*
 * Binds the circle item image layout, a RelativeLayout root with two image views and an inner
 * RelativeLayout. inflate builds the tree and defers to bind, which returns a binding only when
 * all three children are found, so none of its fields is null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutCircleItemImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLikeCircle;

    @NonNull
    public final ImageView ivHeadRight;

    @NonNull
    public final RelativeLayout rlHead;

    /**
     * Private; bind calls it only with views it has already found.
     */
    private LayoutCircleItemImgBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLikeCircle, @NonNull ImageView ivHeadRight,
            @NonNull RelativeLayout rlHead) {
        this.rootView = rootView;
        this.imgLikeCircle = imgLikeCircle;
        this.ivHeadRight = ivHeadRight;
        this.rlHead = rlHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleItemImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the root itself is returned; the parent, if given, only sets its
        // layout params.
        View root = inflater.inflate(R.layout.layout_circle_item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleItemImgBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the absent view.
        int id;
        // The first null ends the search; if img_like_circle and rl_head are both absent,
        // img_like_circle is reported.
        missingId: {
            id = R.id.img_like_circle;
            ImageView imgLikeCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgLikeCircle == null) {
                break missingId;
            }

            id = R.id.iv_head_right;
            ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadRight == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or the cast throws ClassCastException.
            return new LayoutCircleItemImgBinding((RelativeLayout) rootView, imgLikeCircle,
                    ivHeadRight, rlHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

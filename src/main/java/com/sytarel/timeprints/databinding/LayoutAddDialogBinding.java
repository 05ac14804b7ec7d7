/*
 * Binds the layout_add_dialog layout: a LinearLayout root, exposed both as the root and as relTop,
 * plus five TextViews found below it by id. The inflate methods build the tree and hand it to
 * bind. bind checks the five ids in a fixed order and builds the binding only if every one is
 * present; otherwise it throws with the resource name of the first id it could not find. The
 * returned object holds final references into that one tree and does no further lookups.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutAddDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout relTop;

    @NonNull
    public final TextView tvLayoutAddDialogQq;

    @NonNull
    public final TextView tvLayoutAddDialogQzone;

    @NonNull
    public final TextView tvLayoutAddDialogSina;

    @NonNull
    public final TextView tvLayoutAddDialogWeixin;

    @NonNull
    public final TextView tvLayoutAddDialogWeixinCircle;

    private LayoutAddDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout relTop,
            @NonNull TextView tvLayoutAddDialogQq, @NonNull TextView tvLayoutAddDialogQzone,
            @NonNull TextView tvLayoutAddDialogSina, @NonNull TextView tvLayoutAddDialogWeixin,
            @NonNull TextView tvLayoutAddDialogWeixinCircle) {
        this.rootView = rootView;
        this.relTop = relTop;
        this.tvLayoutAddDialogQq = tvLayoutAddDialogQq;
        this.tvLayoutAddDialogQzone = tvLayoutAddDialogQzone;
        this.tvLayoutAddDialogSina = tvLayoutAddDialogSina;
        this.tvLayoutAddDialogWeixin = tvLayoutAddDialogWeixin;
        this.tvLayoutAddDialogWeixinCircle = tvLayoutAddDialogWeixinCircle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params for the root.
        // Attaching is left to the check below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_add_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout relTop = (LinearLayout) rootView;

        int id;
        missingId:
        {
            // The lookups run in declaration order and stop at the first miss. id is updated
            // before each one, so on a miss it still holds the id that was not found. For example,
            // a tree lacking only the last TextView passes the first four lookups and reports the
            // fifth id.
            id = R.id.tv_layout_add_dialog_qq;
            TextView tvLayoutAddDialogQq = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutAddDialogQq == null) {
                break missingId;
            }

            id = R.id.tv_layout_add_dialog_qzone;
            TextView tvLayoutAddDialogQzone = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutAddDialogQzone == null) {
                break missingId;
            }

            id = R.id.tv_layout_add_dialog_sina;
            TextView tvLayoutAddDialogSina = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutAddDialogSina == null) {
                break missingId;
            }

            id = R.id.tv_layout_add_dialog_weixin;
            TextView tvLayoutAddDialogWeixin = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutAddDialogWeixin == null) {
                break missingId;
            }

            id = R.id.tv_layout_add_dialog_weixin_circle;
            TextView tvLayoutAddDialogWeixinCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutAddDialogWeixinCircle == null) {
                break missingId;
            }

            return new LayoutAddDialogBinding((LinearLayout) rootView, relTop,
                    tvLayoutAddDialogQq, tvLayoutAddDialogQzone, tvLayoutAddDialogSina,
                    tvLayoutAddDialogWeixin, tvLayoutAddDialogWeixinCircle);
        }
        // Reached only through a break from the block above. getResourceName turns the numeric id
        // into its full resource name, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

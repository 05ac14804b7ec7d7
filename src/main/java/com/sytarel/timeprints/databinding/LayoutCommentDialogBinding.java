/*
 * Binds the comment dialog layout: a RelativeLayout root holding a check box and four text views.
 * Callers go through inflate or hand an existing tree to bind, which finds all five children by id
 * before creating the binding, so each field is non-null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutCommentDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a CheckBox, so its checked state can be read and set directly through this field.
     */
    @NonNull
    public final CheckBox cbIsliks;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvReport;

    /**
     * Private; only reachable from bind once every view is known to exist.
     */
    private LayoutCommentDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbIsliks, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
            @NonNull TextView tvReply, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.cbIsliks = cbIsliks;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvReply = tvReply;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the dialog root; any parent passed only
        // provides its layout params.
        View root = inflater.inflate(R.layout.layout_comment_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentDialogBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the thrown message can name the first missing id.
        int id;
        // Lookups go cb_isliks, tv_cancel, tv_delete, tv_reply, tv_report; with tv_delete and
        // tv_report both absent, only tv_delete is reported.
        missingId: {
            id = R.id.cb_isliks;
            CheckBox cbIsliks = ViewBindings.findChildViewById(rootView, id);
            if (cbIsliks == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // Needs the root to be a RelativeLayout, or the cast throws ClassCastException.
            return new LayoutCommentDialogBinding((RelativeLayout) rootView, cbIsliks, tvCancel,
                    tvDelete, tvReply, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps include_alertheader, a LinearLayout root with two TextViews, in typed fields. bind takes
 * the root itself as loAlertHeader, then looks up tvAlertMsg and tvAlertTitle by id, so either a
 * freshly inflated tree or one already on screen can be bound. A missing TextView raises a
 * NullPointerException naming its id.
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

public final class IncludeAlertheaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final LinearLayout loAlertHeader;

    @NonNull
    public final TextView tvAlertMsg;

    @NonNull
    public final TextView tvAlertTitle;

    private IncludeAlertheaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loAlertHeader,
            @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.loAlertHeader = loAlertHeader;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAlertheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind sees this layout's root. When attachToParent is true, the
        // parent must be non-null, and it receives the root through addView below.
        View root = inflater.inflate(R.layout.include_alertheader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAlertheaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException ahead of the missing-view check. The root is cast because
            // findChildViewById never matches the root itself.
            LinearLayout loAlertHeader = (LinearLayout) rootView;

            // Looked up before tvAlertTitle, so when both are missing the message names
            // tvAlertMsg.
            id = R.id.tvAlertMsg;
            TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMsg == null) {
                break missingId;
            }

            id = R.id.tvAlertTitle;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            return new IncludeAlertheaderBinding((LinearLayout) rootView, loAlertHeader, tvAlertMsg, tvAlertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

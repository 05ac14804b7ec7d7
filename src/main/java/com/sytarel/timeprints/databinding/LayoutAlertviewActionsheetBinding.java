/*
 * Binds the layout_alertview_actionsheet layout: a LinearLayout root holding a ListView, a
 * LinearLayout and three TextViews, each found by id. Callers either inflate the layout through
 * one of the inflate methods, which end in bind, or pass an existing tree to bind directly. bind
 * throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when all five views are present.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutAlertviewActionsheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView alertButtonListView;

    @NonNull
    public final LinearLayout loAlertHeader;

    @NonNull
    public final TextView tvAlertCancel;

    @NonNull
    public final TextView tvAlertMsg;

    @NonNull
    public final TextView tvAlertTitle;

    private LayoutAlertviewActionsheetBinding(@NonNull LinearLayout rootView,
            @NonNull ListView alertButtonListView, @NonNull LinearLayout loAlertHeader,
            @NonNull TextView tvAlertCancel, @NonNull TextView tvAlertMsg,
            @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.alertButtonListView = alertButtonListView;
        this.loAlertHeader = loAlertHeader;
        this.tvAlertCancel = tvAlertCancel;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root but the root is not attached here. The manual
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alertview_actionsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The five lookups run in the order below. For example, if loAlertHeader is absent,
            // alertButtonListView has already been found, id equals R.id.loAlertHeader at the
            // break, and the three TextView ids are never searched.
            id = R.id.alertButtonListView;
            ListView alertButtonListView = ViewBindings.findChildViewById(rootView, id);
            if (alertButtonListView == null) {
                break missingId;
            }

            id = R.id.loAlertHeader;
            LinearLayout loAlertHeader = ViewBindings.findChildViewById(rootView, id);
            if (loAlertHeader == null) {
                break missingId;
            }

            id = R.id.tvAlertCancel;
            TextView tvAlertCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertCancel == null) {
                break missingId;
            }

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

            // The root is cast rather than looked up, so a tree whose top view is not a
            // LinearLayout fails here with ClassCastException, after all five lookups have
            // succeeded.
            return new LayoutAlertviewActionsheetBinding((LinearLayout) rootView,
                    alertButtonListView, loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

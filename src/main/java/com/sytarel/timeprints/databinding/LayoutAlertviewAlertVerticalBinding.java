/*
 * Binds the layout_alertview_alert_vertical layout, whose root is a ListView exposed twice, as
 * rootView and as alertButtonListView. bind does no id lookup: it rejects null and casts, so the
 * two fields always refer to the same view.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytarel.timeprints.R;

public final class LayoutAlertviewAlertVerticalBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView alertButtonListView;

    private LayoutAlertviewAlertVerticalBinding(@NonNull ListView rootView,
            @NonNull ListView alertButtonListView) {
        this.rootView = rootView;
        this.alertButtonListView = alertButtonListView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but is attached only by the
        // addView below.
        View root = inflater.inflate(R.layout.layout_alertview_alert_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what keeps both fields from being
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A ClassCastException here means the tree's root is not a ListView.
        ListView alertButtonListView = (ListView) rootView;

        return new LayoutAlertviewAlertVerticalBinding((ListView) rootView, alertButtonListView);
    }
}

/*
 * Binds the bottom-select layout: a FrameLayout root with a divider, a RelativeLayout container
 * and two selectable text views. inflate builds the tree from the layout resource and defers to
 * bind, which looks up each child by id and constructs the binding only when all four are present.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutBottomSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout freeGrowUpParentF;

    @NonNull
    public final TextView tvSelect1;

    @NonNull
    public final TextView tvSelect2;

    private LayoutBottomSelectBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull RelativeLayout freeGrowUpParentF, @NonNull TextView tvSelect1,
            @NonNull TextView tvSelect2) {
        this.rootView = rootView;
        this.divider = divider;
        this.freeGrowUpParentF = freeGrowUpParentF;
        this.tvSelect1 = tvSelect1;
        this.tvSelect2 = tvSelect2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself; a non-null parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.layout_bottom_select, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSelectBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so a failed lookup can be named after the break.
        int id;
        missingId: {
            id = R.id.divider;
            // Searches the descendants of rootView; a null result means no view with this id
            // exists below the root.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                // Breaking here skips the remaining lookups; for example, with divider and
                // tv_select2 both absent, only divider is reported.
                break missingId;
            }

            id = R.id.freeGrowUpParentF;
            RelativeLayout freeGrowUpParentF = ViewBindings.findChildViewById(rootView, id);
            if (freeGrowUpParentF == null) {
                break missingId;
            }

            id = R.id.tv_select1;
            TextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect1 == null) {
                break missingId;
            }

            id = R.id.tv_select2;
            TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect2 == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or the cast throws ClassCastException.
            return new LayoutBottomSelectBinding((FrameLayout) rootView, divider, freeGrowUpParentF,
                    tvSelect1, tvSelect2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

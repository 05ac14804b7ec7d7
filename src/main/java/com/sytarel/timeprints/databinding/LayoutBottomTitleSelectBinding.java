/*
 * Binds the bottom title-select layout: a FrameLayout root with a divider, a RelativeLayout
 * container, a ListView and a title. Callers inflate through either overload or pass an existing
 * tree to bind, which finds all four children by id before building the immutable binding.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutBottomTitleSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout freeGrowUpParentF;

    /**
     * Bound as a ListView, so callers can attach an adapter directly without a cast.
     */
    @NonNull
    public final ListView lvList;

    @NonNull
    public final TextView tvTitle;

    private LayoutBottomTitleSelectBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull RelativeLayout freeGrowUpParentF, @NonNull ListView lvList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.freeGrowUpParentF = freeGrowUpParentF;
        this.lvList = lvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the root is what comes back; attaching, if requested,
        // happens next.
        View root = inflater.inflate(R.layout.layout_bottom_title_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTitleSelectBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the one that failed.
        int id;
        // The first missing child ends the block; if lv_list and tv_title are both absent, the
        // message names lv_list, which is looked up first.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.freeGrowUpParentF;
            RelativeLayout freeGrowUpParentF = ViewBindings.findChildViewById(rootView, id);
            if (freeGrowUpParentF == null) {
                break missingId;
            }

            id = R.id.lv_list;
            ListView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting fails with ClassCastException unless rootView is a FrameLayout.
            return new LayoutBottomTitleSelectBinding((FrameLayout) rootView, divider,
                    freeGrowUpParentF, lvList, tvTitle);
        }
        // Expands the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

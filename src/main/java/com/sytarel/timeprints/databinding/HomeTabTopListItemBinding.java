/*
 * Gives typed access to the views of home_tab_top_list_item: two RadioButton children and the
 * LinearLayout root. bind looks up the two buttons by id, takes the root itself as llBase, and
 * builds the instance only when both buttons are found. Otherwise it throws a NullPointerException
 * naming the absent id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class HomeTabTopListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton ivTabTopIcon;

    @NonNull
    public final RadioButton ivTabTopTitle;

    /**
     * Same object as rootView; it is never looked up by id.
     */
    @NonNull
    public final LinearLayout llBase;

    private HomeTabTopListItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ivTabTopIcon,
            @NonNull RadioButton ivTabTopTitle, @NonNull LinearLayout llBase) {
        this.rootView = rootView;
        this.ivTabTopIcon = ivTabTopIcon;
        this.ivTabTopTitle = ivTabTopTitle;
        this.llBase = llBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTabTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabTopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives this layout's root. When attachToParent is true,
        // the given parent, which must then be non-null, adds the root afterwards.
        View root = inflater.inflate(R.layout.home_tab_top_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabTopListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The first missing button ends the block. If iv_tab_top_icon is absent, id still holds
        // its value and iv_tab_top_title is not searched.
        missingId: {
            id = R.id.iv_tab_top_icon;
            RadioButton ivTabTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabTopIcon == null) {
                break missingId;
            }

            id = R.id.iv_tab_top_title;
            RadioButton ivTabTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTabTopTitle == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById only searches below the root. The cast runs
            // after the lookups, so a root that is not a LinearLayout fails here with
            // ClassCastException even when both buttons are present.
            LinearLayout llBase = (LinearLayout) rootView;

            return new HomeTabTopListItemBinding((LinearLayout) rootView, ivTabTopIcon, ivTabTopTitle, llBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

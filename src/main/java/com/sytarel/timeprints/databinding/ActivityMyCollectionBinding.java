/*
 * Inflates the activity_my_collection layout and keeps typed references to seven of its child
 * views plus its RelativeLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree that already exists. bind looks up each child
 * by resource ID in a fixed order and creates the instance only after every lookup has succeeded,
 * so each public field is set once and is never null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;

public final class ActivityMyCollectionBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final MultiColumnListView list;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final SpringView sv;

    @NonNull
    public final TextView tvCollectionTitle;

    /**
     * Private, so the only way to get an instance is through bind, after every null check has
     * passed.
     */
    private ActivityMyCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
            @NonNull FrameLayout contentLayout, @NonNull EmptyView empty, @NonNull MultiColumnListView list,
            @NonNull RelativeLayout relTitle, @NonNull SpringView sv, @NonNull TextView tvCollectionTitle) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.contentLayout = contentLayout;
        this.empty = empty;
        this.list = list;
        this.relTitle = relTitle;
        this.sv = sv;
        this.tvCollectionTitle = tvCollectionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params; attaching happens below, and only when it is asked for.
        View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException; a null parent works only with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: a failed lookup breaks out while the ID of that view is still stored,
        // so the code after the block can name the missing view.
        missingId: {
            // Lookups stop at the first miss. If back_img is found but content_layout is not, the
            // block is left with R.id.content_layout stored, and empty, list and the later IDs are
            // never checked.
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.list;
            MultiColumnListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.sv;
            SpringView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_collection_title;
            TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionTitle == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            return new ActivityMyCollectionBinding((RelativeLayout) rootView, backImg, contentLayout, empty, list,
                    relTitle, sv, tvCollectionTitle);
        }
        // getResourceName turns the stored ID into "package:id/name" form, so the example above
        // reports ...:id/content_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

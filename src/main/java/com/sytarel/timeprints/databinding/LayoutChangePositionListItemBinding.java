/*
 * Binds one item of the change-position list layout, whose nine required children are two
 * MyPageView pages, five RelativeLayouts and two bottom text views. Either inflate overload builds
 * the tree for this item and passes it to bind, which resolves all nine children by id and calls
 * the private constructor only once every one is found. The fields are final after construction,
 * so a binding stays tied to the tree it was made from.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.MyPageView;

public final class LayoutChangePositionListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout leftLayoutParent;

    @NonNull
    public final MyPageView pageLeft;

    @NonNull
    public final MyPageView pageRight;

    @NonNull
    public final RelativeLayout relAll;

    @NonNull
    public final RelativeLayout relLeft;

    @NonNull
    public final RelativeLayout relRight;

    @NonNull
    public final RelativeLayout rightLayoutParent;

    @NonNull
    public final TextView tvLeftBottom;

    @NonNull
    public final TextView tvRightBottom;

    /**
     * Private; only bind constructs instances, after checking all nine views.
     */
    private LayoutChangePositionListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout leftLayoutParent, @NonNull MyPageView pageLeft,
            @NonNull MyPageView pageRight, @NonNull RelativeLayout relAll,
            @NonNull RelativeLayout relLeft, @NonNull RelativeLayout relRight,
            @NonNull RelativeLayout rightLayoutParent, @NonNull TextView tvLeftBottom,
            @NonNull TextView tvRightBottom) {
        this.rootView = rootView;
        this.leftLayoutParent = leftLayoutParent;
        this.pageLeft = pageLeft;
        this.pageRight = pageRight;
        this.relAll = relAll;
        this.relLeft = relLeft;
        this.relRight = relRight;
        this.rightLayoutParent = rightLayoutParent;
        this.tvLeftBottom = tvLeftBottom;
        this.tvRightBottom = tvRightBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangePositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangePositionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the item root itself comes back; a non-null parent only
        // supplies layout params for it.
        View root = inflater.inflate(R.layout.layout_change_position_list_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangePositionListItemBinding bind(@NonNull View rootView) {
        // Set before every lookup so the failure branch can name the view that was absent.
        int id;
        // Lookups stop at the first null; with rel_left and tv_right_bottom both absent, rel_left
        // is checked earlier and is the one reported.
        missingId: {
            id = R.id.left_layout_parent;
            // Searches only beneath rootView, so an id carried by the root itself is not matched.
            RelativeLayout leftLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (leftLayoutParent == null) {
                break missingId;
            }

            id = R.id.page_left;
            // The generic lookup returns whatever view has page_left; if that view is not a
            // MyPageView, this assignment throws ClassCastException.
            MyPageView pageLeft = ViewBindings.findChildViewById(rootView, id);
            if (pageLeft == null) {
                break missingId;
            }

            id = R.id.page_right;
            MyPageView pageRight = ViewBindings.findChildViewById(rootView, id);
            if (pageRight == null) {
                break missingId;
            }

            id = R.id.rel_all;
            RelativeLayout relAll = ViewBindings.findChildViewById(rootView, id);
            if (relAll == null) {
                break missingId;
            }

            id = R.id.rel_left;
            RelativeLayout relLeft = ViewBindings.findChildViewById(rootView, id);
            if (relLeft == null) {
                break missingId;
            }

            id = R.id.rel_right;
            RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
            if (relRight == null) {
                break missingId;
            }

            id = R.id.right_layout_parent;
            RelativeLayout rightLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (rightLayoutParent == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom;
            TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottom == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom;
            TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottom == null) {
                break missingId;
            }

            // The root view itself must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new LayoutChangePositionListItemBinding((RelativeLayout) rootView,
                    leftLayoutParent, pageLeft, pageRight, relAll, relLeft, relRight,
                    rightLayoutParent, tvLeftBottom, tvRightBottom);
        }
        // getResourceName maps the int id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the portrait book-introduction layout. Both inflate overloads
 * build the tree from the layout resource and pass it to bind, while bind alone also accepts a
 * tree inflated elsewhere. bind resolves every required child by id before calling the private
 * constructor, so a returned binding never holds a null view, and getRoot returns the same
 * LinearLayout that bind was given.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutBookIntroducePortraitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView foot1;

    @NonNull
    public final ImageView foot2;

    @NonNull
    public final ImageView foot3;

    @NonNull
    public final ImageView head;

    @NonNull
    public final ImageView imgBookIcon;

    @NonNull
    public final ImageView middle;

    @NonNull
    public final TextView tvBookPrice;

    @NonNull
    public final TextView tvMinPage;

    /**
     * Private, so instances come only from bind after each view has been found.
     */
    private LayoutBookIntroducePortraitBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView foot1, @NonNull ImageView foot2, @NonNull ImageView foot3,
            @NonNull ImageView head, @NonNull ImageView imgBookIcon, @NonNull ImageView middle,
            @NonNull TextView tvBookPrice, @NonNull TextView tvMinPage) {
        this.rootView = rootView;
        this.foot1 = foot1;
        this.foot2 = foot2;
        this.foot3 = foot3;
        this.head = head;
        this.imgBookIcon = imgBookIcon;
        this.middle = middle;
        this.tvBookPrice = tvBookPrice;
        this.tvMinPage = tvMinPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookIntroducePortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookIntroducePortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root rather than the parent; a
        // given parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.layout_book_introduce_portrait, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookIntroducePortraitBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this block, and the first missing view wins: if head and
        // middle are both absent, the message names head.
        missingId: {
            id = R.id.foot1;
            ImageView foot1 = ViewBindings.findChildViewById(rootView, id);
            if (foot1 == null) {
                break missingId;
            }

            id = R.id.foot2;
            ImageView foot2 = ViewBindings.findChildViewById(rootView, id);
            if (foot2 == null) {
                break missingId;
            }

            id = R.id.foot3;
            ImageView foot3 = ViewBindings.findChildViewById(rootView, id);
            if (foot3 == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.img_book_icon;
            ImageView imgBookIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgBookIcon == null) {
                break missingId;
            }

            id = R.id.middle;
            ImageView middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.tv_book_price;
            TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBookPrice == null) {
                break missingId;
            }

            id = R.id.tv_min_page;
            TextView tvMinPage = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPage == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or the cast throws ClassCastException even
            // when every child exists.
            return new LayoutBookIntroducePortraitBinding((LinearLayout) rootView, foot1, foot2,
                    foot3, head, imgBookIcon, middle, tvBookPrice, tvMinPage);
        }
        // getResourceName expands the numeric id to its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

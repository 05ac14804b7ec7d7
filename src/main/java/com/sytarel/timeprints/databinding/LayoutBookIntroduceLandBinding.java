/*
 * Binds the layout_book_introduce_land layout, giving typed access to its LinearLayout root, six
 * ImageViews and two TextViews. The inflate methods create the tree and delegate to bind. bind
 * resolves the eight children by id in field order and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id not found. Every field is final
 * and refers into the one tree returned by getRoot, so a new tree needs a new binding.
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

public final class LayoutBookIntroduceLandBinding implements ViewBinding {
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

    private LayoutBookIntroduceLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView foot1,
            @NonNull ImageView foot2, @NonNull ImageView foot3, @NonNull ImageView head,
            @NonNull ImageView imgBookIcon, @NonNull ImageView middle,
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
    public static LayoutBookIntroduceLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookIntroduceLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root but the root is not attached here. The
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_book_introduce_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookIntroduceLandBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is reassigned before each of the eight lookups and read only after the labeled
            // block, so its value at a break identifies the failed lookup. For example, a tree
            // missing both head and middle stops at head, the fourth lookup, and middle is never
            // searched.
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

            // Reached only when all eight lookups returned views. The root cast can still fail
            // with ClassCastException if the top view is not a LinearLayout.
            return new LayoutBookIntroduceLandBinding((LinearLayout) rootView, foot1, foot2, foot3,
                    head, imgBookIcon, middle, tvBookPrice, tvMinPage);
        }
        // getResourceName converts the int id into its full resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

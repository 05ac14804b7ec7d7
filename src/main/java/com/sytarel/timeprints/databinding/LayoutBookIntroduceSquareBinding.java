/*
 * Gives typed access to the views of the square book-introduction layout, which bind looks up by
 * the same eight ids as the portrait binding. Both inflate overloads build the tree from the
 * layout resource and pass it to bind, and bind can also wrap a tree inflated elsewhere. Only
 * after every required child is found does bind call the private constructor, so no field of a
 * returned binding is null.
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

public final class LayoutBookIntroduceSquareBinding implements ViewBinding {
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
     * Reached only from bind, once every argument has been checked against null.
     */
    private LayoutBookIntroduceSquareBinding(@NonNull LinearLayout rootView,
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
    public static LayoutBookIntroduceSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookIntroduceSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root itself;
        // parent, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.layout_book_introduce_square, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookIntroduceSquareBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path can report which id was missing.
        int id;
        // A null lookup leaves this block at once, so later ids are never checked; if foot2 and
        // tv_min_page are both absent, only foot2 is reported.
        missingId: {
            id = R.id.foot1;
            // Searches beneath rootView for the id and yields null when no descendant has it.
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

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new LayoutBookIntroduceSquareBinding((LinearLayout) rootView, foot1, foot2, foot3,
                    head, imgBookIcon, middle, tvBookPrice, tvMinPage);
        }
        // Turns the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the activity_my_order layout and binds its back image, title text, TabLayout and
 * ViewPager to final fields on a LinearLayout root. The inflate overloads create the view tree and
 * hand it to bind. bind resolves the four IDs in the order they are declared, and either returns a
 * fully populated instance or throws naming the first missing view. The class only holds the
 * TabLayout and ViewPager; it does not connect them to each other.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;

public final class ActivityMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TabLayout tlActivityMyorder;

    @NonNull
    public final ViewPager vpActivityMyorder;

    /**
     * Private; bind is the only caller, and it passes only views that passed its null checks.
     */
    private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
            @NonNull TextView titleName, @NonNull TabLayout tlActivityMyorder,
            @NonNull ViewPager vpActivityMyorder) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.titleName = titleName;
        this.tlActivityMyorder = tlActivityMyorder;
        this.vpActivityMyorder = vpActivityMyorder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so that layout params can still come from parent; attaching
        // is left to the explicit branch below.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        // With a null parent this branch throws NullPointerException, so true requires a real
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with the
        // current ID kept.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            // If this lookup fails, back_img and title_name have already been found but are
            // dropped, and the message names tl_activity_myorder; vp_activity_myorder is not
            // checked.
            id = R.id.tl_activity_myorder;
            TabLayout tlActivityMyorder = ViewBindings.findChildViewById(rootView, id);
            if (tlActivityMyorder == null) {
                break missingId;
            }

            id = R.id.vp_activity_myorder;
            ViewPager vpActivityMyorder = ViewBindings.findChildViewById(rootView, id);
            if (vpActivityMyorder == null) {
                break missingId;
            }

            // The cast to LinearLayout is done last; a root of another type throws
            // ClassCastException, not the missing-view exception.
            return new ActivityMyOrderBinding((LinearLayout) rootView, backImg, titleName, tlActivityMyorder,
                    vpActivityMyorder);
        }
        // The resource name is in "package:id/name" form and is appended to the fixed message
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the activity_notify layout and binds a back image, three TextViews and a
 * CustomViewPager as final fields under a LinearLayout root. The inflate overloads hand the new
 * view tree to bind. bind resolves the five IDs in a fixed order and stops at the first one that
 * is absent. Because of that, a returned binding has every field set, and a failure always names
 * exactly one view.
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
import com.sytarel.timeprints.mview.wraprecycler.CustomViewPager;

public final class ActivityNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvCouponRult;

    @NonNull
    public final TextView tvEditMessage;

    @NonNull
    public final CustomViewPager vpNotify;

    /**
     * Only bind calls this, and only once each of the five lookups has returned a non-null view.
     */
    private ActivityNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
            @NonNull TextView titleName, @NonNull TextView tvCouponRult, @NonNull TextView tvEditMessage,
            @NonNull CustomViewPager vpNotify) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.titleName = titleName;
        this.tvCouponRult = tvCouponRult;
        this.tvEditMessage = tvEditMessage;
        this.vpNotify = vpNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent, when given, is used only for layout params, and the
        // branch below attaches when asked.
        View root = inflater.inflate(R.layout.activity_notify, parent, false);
        // With a null parent, true leads to addView on null and a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifyBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block, leaving its ID in place for the message built
        // after it.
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

            // Lookups are sequential. If tv_coupon_rult is absent, the error names it even when
            // tv_edit_message or vp_notify are missing too, because those are never checked.
            id = R.id.tv_coupon_rult;
            TextView tvCouponRult = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponRult == null) {
                break missingId;
            }

            id = R.id.tv_edit_message;
            TextView tvEditMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEditMessage == null) {
                break missingId;
            }

            id = R.id.vp_notify;
            CustomViewPager vpNotify = ViewBindings.findChildViewById(rootView, id);
            if (vpNotify == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root type throws ClassCastException
            // only when all children exist.
            return new ActivityNotifyBinding((LinearLayout) rootView, backImg, titleName, tvCouponRult, tvEditMessage,
                    vpNotify);
        }
        // Converts the stored ID into its "package:id/name" resource name and appends it to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

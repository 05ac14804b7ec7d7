/*
 * Inflates the activity_my_invite layout into a LinearLayout root and binds three children,
 * mt_invite, sv and wrv, to final public fields. Each inflate overload ends in bind. bind checks
 * the three IDs in order and throws on the first view that is absent, so any instance it returns
 * has every field filled.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.mview.wraprecycler.WrapRecyclerView;

public final class ActivityMyInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTitle mtInvite;

    @NonNull
    public final SpringView sv;

    @NonNull
    public final WrapRecyclerView wrv;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private ActivityMyInviteBinding(@NonNull LinearLayout rootView, @NonNull MyTitle mtInvite, @NonNull SpringView sv,
            @NonNull WrapRecyclerView wrv) {
        this.rootView = rootView;
        this.mtInvite = mtInvite;
        this.sv = sv;
        this.wrv = wrv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false for attaching, so parent is used only to build layout params;
        // the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_my_invite, parent, false);
        // Passing true together with a null parent reaches addView on null and fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyInviteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with the failing ID still stored. For example,
        // a missing wrv leaves R.id.wrv stored, because mt_invite and sv were already found.
        missingId: {
            id = R.id.mt_invite;
            MyTitle mtInvite = ViewBindings.findChildViewById(rootView, id);
            if (mtInvite == null) {
                break missingId;
            }

            id = R.id.sv;
            SpringView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.wrv;
            WrapRecyclerView wrv = ViewBindings.findChildViewById(rootView, id);
            if (wrv == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookups, so a missing child is reported before
            // a wrong root type would raise ClassCastException.
            return new ActivityMyInviteBinding((LinearLayout) rootView, mtInvite, sv, wrv);
        }
        // Builds the exception text from the resource name of the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the activity_my_photo_list layout and binds four children (empty, mt_account, rl_photo
 * and sv) under a RelativeLayout root. The inflate overloads produce the view tree and pass it to
 * bind. bind searches for each ID in declared order and builds the instance only when none is
 * missing, so every field it sets is non-null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityMyPhotoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final MyTitle mtAccount;

    @NonNull
    public final RecyclerView rlPhoto;

    @NonNull
    public final SpringView sv;

    private ActivityMyPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
            @NonNull MyTitle mtAccount, @NonNull RecyclerView rlPhoto, @NonNull SpringView sv) {
        this.rootView = rootView;
        this.empty = empty;
        this.mtAccount = mtAccount;
        this.rlPhoto = rlPhoto;
        this.sv = sv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; a non-null parent only contributes layout
        // params here.
        View root = inflater.inflate(R.layout.activity_my_photo_list, parent, false);
        // attachToParent true with a null parent ends in NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPhotoListBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with the failing ID still held. For example, a
        // layout lacking rl_photo stops at the third lookup with R.id.rl_photo held.
        missingId: {
            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.mt_account;
            MyTitle mtAccount = ViewBindings.findChildViewById(rootView, id);
            if (mtAccount == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RecyclerView rlPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = R.id.sv;
            SpringView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            // Only after all four lookups succeed is the root cast to RelativeLayout; a root of
            // another type throws ClassCastException here.
            return new ActivityMyPhotoListBinding((RelativeLayout) rootView, empty, mtAccount, rlPhoto, sv);
        }
        // Resolves the held ID to its "package:id/name" resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

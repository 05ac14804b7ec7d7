/*
 * Binds the imageitem layout, a RelativeLayout holding three ImageViews, to final fields. inflate
 * produces the tree, and bind resolves check, photo and status by id in that order. The
 * constructor is reached only when all three exist, so callers can use every field without null
 * checks. The first absent id is reported in a NullPointerException.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ImageitemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView status;

    private ImageitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check, @NonNull ImageView photo,
            @NonNull ImageView status) {
        this.rootView = rootView;
        this.check = check;
        this.photo = photo;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageitemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied, and callers adding
        // the root to a container set its LayoutParams themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for LayoutParams. Attaching is done separately so that bind
        // gets this layout's root rather than the parent, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.imageitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageitemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // For example, with check found and photo missing, the block exits holding R.id.photo and
        // status is not searched.
        missingId: {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.status;
            ImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            return new ImageitemBinding((RelativeLayout) rootView, check, photo, status);
        }
        // Converts the numeric id to its resource name, such as <package>:id/photo, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

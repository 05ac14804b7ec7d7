/*
 * Binds the head_view_photo_add layout, a RelativeLayout root with two required children, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up img_header and then
 * ll_bg_header. If either is absent, bind throws a NullPointerException naming that id, so a
 * returned instance always has both views.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class HeadViewPhotoAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final LinearLayout llBgHeader;

    private HeadViewPhotoAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHeader,
            @NonNull LinearLayout llBgHeader) {
        this.rootView = rootView;
        this.imgHeader = imgHeader;
        this.llBgHeader = llBgHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadViewPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewPhotoAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's own root, not the parent. The parent
        // only supplies LayoutParams, and addView below, which needs a non-null parent, does the
        // attaching.
        View root = inflater.inflate(R.layout.head_view_photo_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadViewPhotoAddBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // If img_header is missing, the block is left with id = R.id.img_header and ll_bg_header
        // is never looked up.
        missingId: {
            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.ll_bg_header;
            LinearLayout llBgHeader = ViewBindings.findChildViewById(rootView, id);
            if (llBgHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a RelativeLayout, even
            // after both children were found.
            return new HeadViewPhotoAddBinding((RelativeLayout) rootView, imgHeader, llBgHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

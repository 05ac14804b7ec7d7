/*
 * Binds a small dialog layout with a LinearLayout root and exposes its single text view. inflate
 * creates the view tree and calls bind, which looks up tv_update by id and either returns the
 * binding or throws a NullPointerException carrying that id's resource name.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_custom.xml
 */
public final class DialogCustomBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvUpdate;

    private DialogCustomBinding(LinearLayout rootView, TextView tvUpdate) {
        this.rootView = rootView;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root element's layout_* attributes have no parent to build
        // params from, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching by hand keeps the return value of inflate as the new root. Requesting
        // attachment with a null root fails at addView.
        View view = inflater.inflate(R.layout.dialog_custom, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, a failure here can only report tv_update.
        missingId: {
            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout.
            return new DialogCustomBinding((LinearLayout) rootView, tvUpdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a dialog layout with a LinearLayout root that carries content text and two action text
 * views, tv_disagree and tv_update. inflate produces the tree and hands its root to bind. bind
 * resolves the three ids in order and either returns a fully populated binding or throws at the
 * first missing id with that id's resource name.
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
 * Layout bindings for layout/dialog_init_log_off.xml
 */
public final class DialogInitLogOffBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvContent;

    public final TextView tvDisagree;

    public final TextView tvUpdate;

    private DialogInitLogOffBinding(LinearLayout rootView, TextView tvContent, TextView tvDisagree,
            TextView tvUpdate) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInitLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root's layout_* attributes are not applied as
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInitLogOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false to the inflater makes it return the new root, which bind needs. The later
        // addView does the requested attachment and requires root to be non-null when attachToRoot
        // is true.
        View view = inflater.inflate(R.layout.dialog_init_log_off, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogInitLogOffBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_content, tv_disagree, tv_update. id is written before each lookup so that
        // a break leaves it naming the absent view. For example, a layout lacking only tv_update
        // passes the first two checks and is reported as missing tv_update.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_disagree;
            TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }
            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new DialogInitLogOffBinding((LinearLayout) rootView, tvContent, tvDisagree,
                    tvUpdate);
        }
        // Reached only when one of the three lookups came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

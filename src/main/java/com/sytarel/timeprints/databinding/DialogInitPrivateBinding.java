/*
 * Binds a dialog layout with a LinearLayout root that pairs a policy checkbox with four text
 * views: tv_click, tv_content, tv_disagree and tv_update. Both inflate overloads end in bind. bind
 * looks up the five children in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first absent id, so no instance is ever
 * created with a null field.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_init_private.xml
 */
public final class DialogInitPrivateBinding implements ViewBinding {

    /**
     * Typed as AppCompatCheckBox, so a view found under acb_policy must be of that type.
     * findChildViewById's generic return is cast to it when assigned.
     */
    public final AppCompatCheckBox acbPolicy;

    public final TextView tvClick;

    public final TextView tvContent;

    public final TextView tvDisagree;

    public final TextView tvUpdate;

    private final LinearLayout rootView;

    private DialogInitPrivateBinding(LinearLayout rootView, AppCompatCheckBox acbPolicy,
            TextView tvClick, TextView tvContent, TextView tvDisagree, TextView tvUpdate) {
        this.rootView = rootView;
        this.acbPolicy = acbPolicy;
        this.tvClick = tvClick;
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
    public static DialogInitPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInitPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches here, so it returns the new root, which is what bind
        // expects. Manual addView then covers attachToRoot, making a non-null root a precondition
        // for that flag.
        View view = inflater.inflate(R.layout.dialog_init_private, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogInitPrivateBinding bind(@NonNull View rootView) {
        int id;
        // The order acb_policy, tv_click, tv_content, tv_disagree, tv_update decides which name is
        // reported. If tv_click and tv_update are both absent, the break after tv_click leaves id
        // at R.id.tv_click, and tv_update is never examined.
        missingId: {
            id = R.id.acb_policy;
            AppCompatCheckBox acbPolicy = ViewBindings.findChildViewById(rootView, id);
            if (acbPolicy == null) {
                break missingId;
            }
            id = R.id.tv_click;
            TextView tvClick = ViewBindings.findChildViewById(rootView, id);
            if (tvClick == null) {
                break missingId;
            }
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
            // The cast assumes a LinearLayout root and fails with ClassCastException otherwise.
            return new DialogInitPrivateBinding((LinearLayout) rootView, acbPolicy, tvClick,
                    tvContent, tvDisagree, tvUpdate);
        }
        // Converts the stored id to its "package:id/name" form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

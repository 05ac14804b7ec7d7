/*
 * Wraps the confirmation dialog's inflated view tree, whose root is a LinearLayout, and exposes
 * its two buttons and its content text as typed fields. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order, and either builds the binding or throws
 * with the name of the first id it could not find. A constructed instance therefore never holds a
 * null view, because the private constructor is reached only after every check passes.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_comfirm.xml
 */
public final class DialogComfirmBinding implements ViewBinding {

    public final AppCompatButton cancelBtn;

    public final TextView contentTv;

    public final AppCompatButton okBtn;

    private final LinearLayout rootView;

    private DialogComfirmBinding(LinearLayout rootView, AppCompatButton cancelBtn, TextView contentTv, AppCompatButton okBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.contentTv = contentTv;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the root element get no parent to build
        // layout params from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the inflater can create layout params. Attachment is done
        // by hand below so that bind gets the inflated root rather than the parent. This means
        // root must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.dialog_comfirm, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogComfirmBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so when a break leaves this block it still names the
        // absent view. With cancelBtn present and contentTv missing, the message names contentTv
        // and okBtn is never looked up.
        missingId: {
            id = R.id.cancelBtn;
            AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }
            id = R.id.okBtn;
            AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }
            return new DialogComfirmBinding((LinearLayout) rootView, cancelBtn, contentTv, okBtn);
        }
        // getResourceName yields the "package:id/name" form, so the message reads like "Missing
        // required view with ID: <package>:id/okBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

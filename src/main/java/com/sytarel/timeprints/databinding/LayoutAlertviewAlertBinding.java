/*
 * Binds the layout_alertview_alert layout, a LinearLayout root with two ViewStub children found by
 * id. bind resolves both stubs or throws naming the missing one, and the inflate methods create
 * the tree and then delegate to bind.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Alert view with a horizontal and a vertical button stub.
 */
public final class LayoutAlertviewAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the stub object itself. An inflated ViewStub removes itself from its parent, so after
     * inflation this field no longer refers to a view in the tree, and bind must run before either
     * stub is inflated.
     */
    @NonNull
    public final ViewStub viewStubHorizontal;

    @NonNull
    public final ViewStub viewStubVertical;

    private LayoutAlertviewAlertBinding(@NonNull LinearLayout rootView,
            @NonNull ViewStub viewStubHorizontal, @NonNull ViewStub viewStubVertical) {
        this.rootView = rootView;
        this.viewStubHorizontal = viewStubHorizontal;
        this.viewStubVertical = viewStubVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alertview_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // If viewStubHorizontal is missing, id stays R.id.viewStubHorizontal at the break and
            // the vertical stub is never searched.
            id = R.id.viewStubHorizontal;
            ViewStub viewStubHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewStubHorizontal == null) {
                break missingId;
            }

            id = R.id.viewStubVertical;
            ViewStub viewStubVertical = ViewBindings.findChildViewById(rootView, id);
            if (viewStubVertical == null) {
                break missingId;
            }

            return new LayoutAlertviewAlertBinding((LinearLayout) rootView, viewStubHorizontal,
                    viewStubVertical);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

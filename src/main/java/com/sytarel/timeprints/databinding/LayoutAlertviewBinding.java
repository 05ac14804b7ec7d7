/*
 * Binds the layout_alertview layout, exposing its FrameLayout root and one FrameLayout found below
 * it by id. bind looks up the child first and casts the root only afterwards, so a missing child
 * is reported before a wrong root type.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Container of the whole AlertView: the outmost container is the root, the content container is its child.
 */
public final class LayoutAlertviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout outmostContainer;

    private LayoutAlertviewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout outmostContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.outmostContainer = outmostContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alertview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // content_container is the only id checked. If it is absent, id is left set to it and
            // the code after the block reports it by name.
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // outmostContainer and rootView are the same object. Both casts of the root run only
            // after the lookup has succeeded.
            FrameLayout outmostContainer = (FrameLayout) rootView;

            return new LayoutAlertviewBinding((FrameLayout) rootView, contentContainer,
                    outmostContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

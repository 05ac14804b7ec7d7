/*
 * Binds the layout_alertview_alert_horizontal layout, whose root LinearLayout is the only view it
 * exposes, as both rootView and loAlertButtons. With no child ids to check, bind only guards
 * against null and casts.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytarel.timeprints.R;

public final class LayoutAlertviewAlertHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loAlertButtons;

    private LayoutAlertviewAlertHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loAlertButtons) {
        this.rootView = rootView;
        this.loAlertButtons = loAlertButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so calling this with attachToParent true and
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_alertview_alert_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at run time, and casting null does not throw. Without this
        // check, a null root would produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout loAlertButtons = (LinearLayout) rootView;

        return new LayoutAlertviewAlertHorizontalBinding((LinearLayout) rootView, loAlertButtons);
    }
}

/*
 * Binds a two-option menu layout with a RelativeLayout root and exposes its cancel, first-option
 * and second-option text views. The inflate overloads create the tree and delegate to bind. bind
 * checks the three ids in a fixed order and throws naming the first absent one. This guarantees
 * that every field of a returned binding refers to a real view.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_for_two_menu.xml
 */
public final class DialogForTwoMenuBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView cancel;

    public final TextView firstMenu;

    public final TextView secondMenu;

    private DialogForTwoMenuBinding(RelativeLayout rootView, TextView cancel, TextView firstMenu,
            TextView secondMenu) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.firstMenu = firstMenu;
        this.secondMenu = secondMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForTwoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflation; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here. Because attachment is done by hand, bind
        // always receives the inflated RelativeLayout, and a null root with attachToRoot true
        // fails at addView.
        View view = inflater.inflate(R.layout.dialog_for_two_menu, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogForTwoMenuBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as cancel, firstMenu, secondMenu, with id updated before each. If firstMenu
        // and secondMenu are both absent, id holds R.id.firstMenu at the break, so that is the
        // name in the message.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.firstMenu;
            TextView firstMenu = ViewBindings.findChildViewById(rootView, id);
            if (firstMenu == null) {
                break missingId;
            }
            id = R.id.secondMenu;
            TextView secondMenu = ViewBindings.findChildViewById(rootView, id);
            if (secondMenu == null) {
                break missingId;
            }
            // The cast to RelativeLayout fails with ClassCastException if bind is given a root of
            // another type.
            return new DialogForTwoMenuBinding((RelativeLayout) rootView, cancel, firstMenu, secondMenu);
        }
        // Builds a readable message from the id that failed, for example "Missing required view
        // with ID: <package>:id/secondMenu".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

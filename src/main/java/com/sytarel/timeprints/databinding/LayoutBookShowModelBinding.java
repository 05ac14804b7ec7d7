/*
 * Binds the book show-model layout, a RelativeLayout root holding a cancel image and three choice
 * text views. The inflate overloads build the tree and hand it to bind, which finds all four
 * children by id and only then constructs the binding, so every public field is non-null.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class LayoutBookShowModelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView tvChooseOne;

    @NonNull
    public final TextView tvChooseThree;

    @NonNull
    public final TextView tvChooseTwo;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private LayoutBookShowModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull TextView tvChooseOne, @NonNull TextView tvChooseThree,
            @NonNull TextView tvChooseTwo) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.tvChooseOne = tvChooseOne;
        this.tvChooseThree = tvChooseThree;
        this.tvChooseTwo = tvChooseTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookShowModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookShowModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout root comes back rather than the parent;
        // attaching is done below when asked.
        View root = inflater.inflate(R.layout.layout_book_show_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookShowModelBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the error path knows which view failed.
        int id;
        // Lookups run in the order cancel, one, three, two, and the first null breaks out; if
        // tv_choose_three and tv_choose_two are both missing, the message names tv_choose_three.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_choose_one;
            TextView tvChooseOne = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseOne == null) {
                break missingId;
            }

            id = R.id.tv_choose_three;
            TextView tvChooseThree = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseThree == null) {
                break missingId;
            }

            id = R.id.tv_choose_two;
            TextView tvChooseTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTwo == null) {
                break missingId;
            }

            // The passed root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutBookShowModelBinding((RelativeLayout) rootView, cancel, tvChooseOne,
                    tvChooseThree, tvChooseTwo);
        }
        // Resolves the id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds include_pair_page to typed fields: a RelativeLayout root holding a MyGridLayout, an
 * ImageView, a TextView and a RelativeLayout. bind looks the four children up by id in that order
 * and builds an instance only when all are present. Otherwise it throws a NullPointerException
 * that names the first absent id. inflate creates the tree and passes it to bind.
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
import com.sytarel.timeprints.mview.MyGridLayout;

public final class IncludePairPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as MyGridLayout, so the view with id gridLayout must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final MyGridLayout gridLayout;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView number;

    @NonNull
    public final RelativeLayout relChoiceImg;

    private IncludePairPageBinding(@NonNull RelativeLayout rootView, @NonNull MyGridLayout gridLayout,
            @NonNull ImageView img, @NonNull TextView number, @NonNull RelativeLayout relChoiceImg) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.img = img;
        this.number = number;
        this.relChoiceImg = relChoiceImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePairPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePairPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not the parent. The parent
        // only shapes the root's LayoutParams, and it must be non-null for addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_pair_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePairPageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // For example, with gridLayout and img found but number missing, id holds R.id.number when
        // the block ends and rel_choice_img is never searched.
        missingId: {
            id = R.id.gridLayout;
            MyGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.rel_choice_img;
            RelativeLayout relChoiceImg = ViewBindings.findChildViewById(rootView, id);
            if (relChoiceImg == null) {
                break missingId;
            }

            return new IncludePairPageBinding((RelativeLayout) rootView, gridLayout, img, number, relChoiceImg);
        }
        // Reached only through a break; the int id becomes a name such as <package>:id/number for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

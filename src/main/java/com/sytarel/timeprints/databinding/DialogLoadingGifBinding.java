/*
 * Binds the loading dialog layout, a LinearLayout root holding a single image view. inflate builds
 * the tree and passes its root to bind, which looks up loadingIv and returns the binding. If that
 * lookup returns null, bind instead throws a NullPointerException naming the id.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_loading_gif.xml
 */
public final class DialogLoadingGifBinding implements ViewBinding {

    public final ImageView loadingIv;

    private final LinearLayout rootView;

    private DialogLoadingGifBinding(LinearLayout rootView, ImageView loadingIv) {
        this.rootView = rootView;
        this.loadingIv = loadingIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingGifBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot() to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attachment is done by hand so that the inflater returns the new root rather than the
        // parent. A null root together with attachToRoot true fails at addView.
        View view = inflater.inflate(R.layout.dialog_loading_gif, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogLoadingGifBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, so the only id a failure can report is loadingIv.
        missingId: {
            id = R.id.loadingIv;
            ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new DialogLoadingGifBinding((LinearLayout) rootView, loadingIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the vertical variant of the technique-conversion layout. Its RelativeLayout root carries a
 * complete button, a close image, and four included sections, each wrapped in an
 * ItemCraftInfoVerticalBinding. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves the children one id at a time, building each nested section binding as soon
 * as its view is found. The first absent id aborts the whole bind with a NullPointerException that
 * names it, so no instance ever exists with a missing view.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_convert_technique_vertical.xml
 */
public final class DialogConvertTechniqueVerticalBinding implements ViewBinding {

    public final AppCompatButton btnComplete;

    /**
     * This field is the only member not shared with the horizontal variant's set of views.
     */
    public final ImageView ivClose;

    /**
     * A nested binding over the included section; the section's own child views are resolved by
     * ItemCraftInfoVerticalBinding.bind, not here.
     */
    public final ItemCraftInfoVerticalBinding llBookbinding;

    public final ItemCraftInfoVerticalBinding llCover;

    public final ItemCraftInfoVerticalBinding llFilm;

    public final ItemCraftInfoVerticalBinding llPager;

    private final RelativeLayout rootView;

    private DialogConvertTechniqueVerticalBinding(RelativeLayout rootView,
            AppCompatButton btnComplete, ImageView ivClose, ItemCraftInfoVerticalBinding llBookbinding,
            ItemCraftInfoVerticalBinding llCover, ItemCraftInfoVerticalBinding llFilm,
            ItemCraftInfoVerticalBinding llPager) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.ivClose = ivClose;
        this.llBookbinding = llBookbinding;
        this.llCover = llCover;
        this.llFilm = llFilm;
        this.llPager = llPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConvertTechniqueVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConvertTechniqueVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach, so it returns the new root and not the parent. The
        // manual addView afterwards honours attachToRoot, which is why root must be non-null when
        // that flag is true.
        View view = inflater.inflate(R.layout.dialog_convert_technique_vertical, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogConvertTechniqueVerticalBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_complete, iv_close, ll_bookbinding, ll_cover, ll_film,
        // ll_pager, each overwriting id first. For example, if iv_close and ll_cover are both
        // missing, the break after iv_close leaves id at R.id.iv_close, and that is the only name
        // reported.
        missingId: {
            id = R.id.btn_complete;
            AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_bookbinding;
            View llBookbinding = ViewBindings.findChildViewById(rootView, id);
            if (llBookbinding == null) {
                break missingId;
            }
            // Each section view is wrapped immediately after it is found. Sections earlier in the
            // order are therefore already bound when a later lookup fails.
            ItemCraftInfoVerticalBinding binding_llBookbinding = ItemCraftInfoVerticalBinding
                    .bind(llBookbinding);
            id = R.id.ll_cover;
            View llCover = ViewBindings.findChildViewById(rootView, id);
            if (llCover == null) {
                break missingId;
            }
            ItemCraftInfoVerticalBinding binding_llCover = ItemCraftInfoVerticalBinding.bind(llCover);
            id = R.id.ll_film;
            View llFilm = ViewBindings.findChildViewById(rootView, id);
            if (llFilm == null) {
                break missingId;
            }
            ItemCraftInfoVerticalBinding binding_llFilm = ItemCraftInfoVerticalBinding.bind(llFilm);
            id = R.id.ll_pager;
            View llPager = ViewBindings.findChildViewById(rootView, id);
            if (llPager == null) {
                break missingId;
            }
            ItemCraftInfoVerticalBinding binding_llPager = ItemCraftInfoVerticalBinding.bind(llPager);
            // The cast assumes a RelativeLayout root; any other root type passed to bind fails
            // here.
            return new DialogConvertTechniqueVerticalBinding((RelativeLayout) rootView, btnComplete,
                    ivClose, binding_llBookbinding, binding_llCover, binding_llFilm, binding_llPager);
        }
        // Only a break can reach this point, so id always identifies a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the technique-conversion layout, whose RelativeLayout root holds a complete button and
 * four included sections. Each section is wrapped in its own ItemCraftInfoBinding, so callers
 * reach inner views through fields such as llCover rather than through raw views. inflate produces
 * the view tree and delegates to bind. bind finds each child by id, builds the nested binding for
 * each section as soon as that section is found, and throws with the id name on the first lookup
 * that fails.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_convert_technique.xml
 */
public final class DialogConvertTechniqueBinding implements ViewBinding {

    public final AppCompatButton btnComplete;

    /**
     * Holds a nested binding built from the included section view, not the view itself; that
     * section's root is reached through the nested binding.
     */
    public final ItemCraftInfoBinding llBookbinding;

    public final ItemCraftInfoBinding llCover;

    public final ItemCraftInfoBinding llFilm;

    public final ItemCraftInfoBinding llPager;

    private final RelativeLayout rootView;

    private DialogConvertTechniqueBinding(RelativeLayout rootView, AppCompatButton btnComplete,
            ItemCraftInfoBinding llBookbinding, ItemCraftInfoBinding llCover,
            ItemCraftInfoBinding llFilm, ItemCraftInfoBinding llPager) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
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
    public static DialogConvertTechniqueBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless and unattached, so layout_* attributes on the root element are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConvertTechniqueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attachment is never delegated to the inflater, so the value handed to bind is always the
        // inflated RelativeLayout. attachToRoot true with a null root reaches root.addView and
        // fails there.
        View view = inflater.inflate(R.layout.dialog_convert_technique, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogConvertTechniqueBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search so that the code after the block can report exactly
        // which required view was missing. Lookups run in the order btn_complete, ll_bookbinding,
        // ll_cover, ll_film, ll_pager.
        missingId: {
            id = R.id.btn_complete;
            AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }
            id = R.id.ll_bookbinding;
            View llBookbinding = ViewBindings.findChildViewById(rootView, id);
            if (llBookbinding == null) {
                break missingId;
            }
            // The nested binding is created right after its view is found, before later ids are
            // checked. If ll_film turns out missing, the bookbinding and cover nested bindings
            // have already been built and are then dropped when the exception is thrown.
            ItemCraftInfoBinding binding_llBookbinding = ItemCraftInfoBinding.bind(llBookbinding);
            id = R.id.ll_cover;
            View llCover = ViewBindings.findChildViewById(rootView, id);
            if (llCover == null) {
                break missingId;
            }
            ItemCraftInfoBinding binding_llCover = ItemCraftInfoBinding.bind(llCover);
            id = R.id.ll_film;
            View llFilm = ViewBindings.findChildViewById(rootView, id);
            if (llFilm == null) {
                break missingId;
            }
            ItemCraftInfoBinding binding_llFilm = ItemCraftInfoBinding.bind(llFilm);
            id = R.id.ll_pager;
            View llPager = ViewBindings.findChildViewById(rootView, id);
            if (llPager == null) {
                break missingId;
            }
            ItemCraftInfoBinding binding_llPager = ItemCraftInfoBinding.bind(llPager);
            // The cast requires the layout root to be a RelativeLayout.
            return new DialogConvertTechniqueBinding((RelativeLayout) rootView, btnComplete,
                    binding_llBookbinding, binding_llCover, binding_llFilm, binding_llPager);
        }
        // Turns the numeric id left over from the failed lookup into its resource name, for
        // example "<package>:id/ll_pager" when only the pager section is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

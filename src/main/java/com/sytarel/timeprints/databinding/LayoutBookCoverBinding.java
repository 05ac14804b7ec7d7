/*
 * Binds the layout_book_cover layout: a ShadowLayout root with four views found by id, namely two
 * custom page views, a RelativeLayout and a TextView. bind checks all four ids in field order and
 * throws a NullPointerException naming the first missing one. Only when every lookup succeeds does
 * it cast the root and build the binding. Each inflate method creates the tree, attaches it if
 * asked, and ends in bind.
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
import com.sytarel.timeprints.editbook.bean.qiniu.QiniuPageView;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.ShadowLayout;

/**
 * 书封面.
 */
public final class LayoutBookCoverBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final MyPageView choiceListItemPage;

    @NonNull
    public final RelativeLayout choiceListItemPageParent;

    @NonNull
    public final QiniuPageView choiceListItemQiniu;

    @NonNull
    public final TextView placeHolder;

    private LayoutBookCoverBinding(@NonNull ShadowLayout rootView, @NonNull MyPageView choiceListItemPage, @NonNull RelativeLayout choiceListItemPageParent, @NonNull QiniuPageView choiceListItemQiniu, @NonNull TextView placeHolder) {
        this.rootView = rootView;
        this.choiceListItemPage = choiceListItemPage;
        this.choiceListItemPageParent = choiceListItemPageParent;
        this.choiceListItemQiniu = choiceListItemQiniu;
        this.placeHolder = placeHolder;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater give the root matching layout params without attaching it. The
        // manual addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_book_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookCoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // findChildViewById returns the type of the variable it is assigned to. A view that
            // has the right id but a different class therefore fails here with ClassCastException
            // rather than with the missing-id NullPointerException.
            id = R.id.choice_list_item_page;
            MyPageView choiceListItemPage = ViewBindings.findChildViewById(rootView, id);
            if (choiceListItemPage == null) {
                break missingId;
            }

            id = R.id.choice_list_item_page_parent;
            RelativeLayout choiceListItemPageParent = ViewBindings.findChildViewById(rootView, id);
            if (choiceListItemPageParent == null) {
                break missingId;
            }

            id = R.id.choice_list_item_qiniu;
            QiniuPageView choiceListItemQiniu = ViewBindings.findChildViewById(rootView, id);
            if (choiceListItemQiniu == null) {
                break missingId;
            }

            // This is the last of the four checks. For example, a tree missing only place_holder
            // passes the first three lookups and reports place_holder.
            id = R.id.place_holder;
            TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ShadowLayout is detected only
            // after all four children have been found.
            return new LayoutBookCoverBinding((ShadowLayout) rootView, choiceListItemPage,
                    choiceListItemPageParent, choiceListItemQiniu, placeHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

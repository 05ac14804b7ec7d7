/*
 * Binds a titled confirmation layout with a LinearLayout root, giving typed access to cancel and
 * OK buttons plus title and content text views. inflate creates the view tree and then calls bind.
 * bind resolves the four children in the order cancelBtn, okBtn, tv_content, tv_title and stops at
 * the first one that is absent. The result is either a complete binding or a NullPointerException
 * naming the missing id, so callers never see a partly filled instance.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

/**
 * Layout bindings for layout/dialog_comfirm_mine.xml
 */
public final class DialogComfirmMineBinding implements ViewBinding {

    public final AppCompatButton cancelBtn;

    public final AppCompatButton okBtn;

    public final TextView tvContent;

    public final TextView tvTitle;

    private final LinearLayout rootView;

    private DialogComfirmMineBinding(LinearLayout rootView, AppCompatButton cancelBtn, AppCompatButton okBtn, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComfirmMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller is responsible for placing getRoot()
        // into a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComfirmMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // False is always passed to the inflater so the returned value is the new layout root and
        // not the parent. The addView call then performs the attachment the caller requested,
        // which requires a non-null root in that case.
        View view = inflater.inflate(R.layout.dialog_comfirm_mine, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogComfirmMineBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which id is reported. If both okBtn and tv_title are
        // missing, id still holds R.id.okBtn when the break happens, so okBtn is named and
        // tv_title is not checked.
        missingId: {
            id = R.id.cancelBtn;
            AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.okBtn;
            AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast ties this binding to a LinearLayout root; passing any other root view type
            // to bind fails with ClassCastException.
            return new DialogComfirmMineBinding((LinearLayout) rootView, cancelBtn, okBtn,
                    tvContent, tvTitle);
        }
        // Reached only through a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

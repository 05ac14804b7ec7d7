/*
 * Inflates the activity_my_wallet layout and binds its title, two RelativeLayout rows and two
 * TextViews to final fields over a LinearLayout root. Each inflate overload builds the view tree
 * and then calls bind. bind checks the five IDs one after another and creates the instance only if
 * all are present. Otherwise it throws NullPointerException carrying the resource name of the
 * first ID it could not find.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public final class ActivityMyWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTitle mtWallet;

    @NonNull
    public final RelativeLayout rlRecharge;

    @NonNull
    public final RelativeLayout rlWithdraw;

    @NonNull
    public final TextView tvCommission;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private; all arguments come from bind after its null checks, so no field is ever null.
     */
    private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull MyTitle mtWallet,
            @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlWithdraw, @NonNull TextView tvCommission,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.mtWallet = mtWallet;
        this.rlRecharge = rlRecharge;
        this.rlWithdraw = rlWithdraw;
        this.tvCommission = tvCommission;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root neither receives a container's layout params nor
        // gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater never attaches. When parent is non-null it still shapes the
        // layout params, and the explicit addView below handles attaching.
        View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        // Requesting attachment with a null parent calls addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first missing view, with that view's ID still stored
        // for the error below.
        missingId: {
            id = R.id.mt_wallet;
            MyTitle mtWallet = ViewBindings.findChildViewById(rootView, id);
            if (mtWallet == null) {
                break missingId;
            }

            id = R.id.rl_recharge;
            RelativeLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rlRecharge == null) {
                break missingId;
            }

            // Reached only if rl_recharge was found. If rl_withdraw is missing, the error names
            // rl_withdraw and neither text view is checked.
            id = R.id.rl_withdraw;
            RelativeLayout rlWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (rlWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_commission;
            TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvCommission == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found; another
            // root type throws ClassCastException rather than the missing-view error.
            return new ActivityMyWalletBinding((LinearLayout) rootView, mtWallet, rlRecharge, rlWithdraw, tvCommission,
                    tvTotal);
        }
        // The "package:id/name" form from getResourceName makes the failing view identifiable in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the twenty views of the activity_order_detail layout, so callers do
 * not need repeated findViewById lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already-inflated root straight to bind. bind
 * looks up every id in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first id that was missing. The object keeps no state beyond
 * these final references.
 */
package com.sytarel.timeprints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
     * layout's root must be one or the cast fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view field is final. Only bind calls the private constructor, and it does so
     * after null-checking every lookup, so none of these fields is ever null on a constructed
     * binding.
     */
    public final AppCompatButton btCancel;

    public final AppCompatButton btPay;

    public final AppCompatButton btUpdate;

    public final ImageView imgDingwei;

    public final ImageView ivBack;

    public final LinearLayout llOrderBtns;

    public final ListView myList;

    public final RelativeLayout relOrderTitle;

    public final RelativeLayout rlLogisticsInfo;

    public final TextView tvAddress;

    public final TextView tvInfoUse;

    public final TextView tvName;

    public final TextView tvNo;

    public final TextView tvPhone;

    public final TextView tvPrice;

    public final TextView tvTime;

    public final TextView tvTitleName;

    public final TextView tvTotalPrice;

    public final TextView tvYouHui;

    public final TextView yunfei;

    /**
     * Private, so instances come only from bind, which supplies non-null arguments. The
     * constructor stores them without checking them again.
     */
    private ActivityOrderDetailBinding(RelativeLayout rootView, AppCompatButton btCancel,
            AppCompatButton btPay, AppCompatButton btUpdate, ImageView imgDingwei, ImageView ivBack,
            LinearLayout llOrderBtns, ListView myList, RelativeLayout relOrderTitle,
            RelativeLayout rlLogisticsInfo, TextView tvAddress, TextView tvInfoUse, TextView tvName,
            TextView tvNo, TextView tvPhone, TextView tvPrice, TextView tvTime, TextView tvTitleName,
            TextView tvTotalPrice, TextView tvYouHui, TextView yunfei) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btPay = btPay;
        this.btUpdate = btUpdate;
        this.imgDingwei = imgDingwei;
        this.ivBack = ivBack;
        this.llOrderBtns = llOrderBtns;
        this.myList = myList;
        this.relOrderTitle = relOrderTitle;
        this.rlLogisticsInfo = rlLogisticsInfo;
        this.tvAddress = tvAddress;
        this.tvInfoUse = tvInfoUse;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitleName = tvTitleName;
        this.tvTotalPrice = tvTotalPrice;
        this.tvYouHui = tvYouHui;
        this.yunfei = yunfei;
    }

    /**
     * Returns the same view that was passed to bind, as ViewBinding requires, so callers can hand
     * it to setContentView or add it to a container.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params derived from a parent and is not
     * attached anywhere.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root and not the parent. The parent only supplies layout params, and the root is then
        // added explicitly below.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderDetailBinding bind(View rootView) {
        // Holds the id of the current lookup. Each step assigns it before searching, so a break
        // leaves it pointing at the view that was not found.
        int id;
        // Labeled block: the first null lookup breaks out past the return into the error path, so
        // the ids after it are never searched.
        missingId: {
            id = R.id.bt_cancel;
            AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_pay;
            AppCompatButton btPay = ViewBindings.findChildViewById(rootView, id);
            if (btPay == null) {
                break missingId;
            }

            id = R.id.bt_update;
            AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btUpdate == null) {
                break missingId;
            }

            id = R.id.img_dingwei;
            ImageView imgDingwei = ViewBindings.findChildViewById(rootView, id);
            if (imgDingwei == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_order_btns;
            LinearLayout llOrderBtns = ViewBindings.findChildViewById(rootView, id);
            if (llOrderBtns == null) {
                break missingId;
            }

            // Unlike the other ids, myList uses the same camel-case spelling as its field.
            id = R.id.myList;
            ListView myList = ViewBindings.findChildViewById(rootView, id);
            if (myList == null) {
                break missingId;
            }

            id = R.id.rel_order_title;
            RelativeLayout relOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (relOrderTitle == null) {
                break missingId;
            }

            id = R.id.rl_logistics_info;
            RelativeLayout rlLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogisticsInfo == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_info_use;
            TextView tvInfoUse = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoUse == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_you_hui;
            TextView tvYouHui = ViewBindings.findChildViewById(rootView, id);
            if (tvYouHui == null) {
                break missingId;
            }

            id = R.id.yunfei;
            TextView yunfei = ViewBindings.findChildViewById(rootView, id);
            if (yunfei == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. Many arguments share the TextView
            // type, so swapping two of them would still compile but would bind the wrong views.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, btCancel, btPay, btUpdate, imgDingwei, ivBack, llOrderBtns, myList, relOrderTitle, rlLogisticsInfo, tvAddress, tvInfoUse, tvName, tvNo, tvPhone, tvPrice, tvTime, tvTitleName, tvTotalPrice, tvYouHui, yunfei);
        }
        // Worked example: if tv_phone and yunfei are both absent, the tv_phone check runs first
        // and breaks, so id is R.id.tv_phone and the message ends in "id/tv_phone". The yunfei
        // lookup is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        // A mismatch between the layout and this binding surfaces as an unchecked
        // NullPointerException carrying the resource name, not as a null field found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

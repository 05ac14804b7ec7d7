/*
 * Binds the thirty-one views of the activity_pay_order layout into final typed fields, following
 * the same inflate-then-bind flow as the order-detail binding. Both inflate methods inflate the
 * layout and delegate to bind, while bind alone can wrap a root inflated elsewhere. bind looks
 * each id up in declaration order and stops at the first one that is absent, throwing with that
 * id's resource name. A constructed instance therefore always carries a complete set of non-null
 * references. It keeps no mutable state.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytarel.timeprints.R;

public final class ActivityPayOrderBinding implements ViewBinding {
    /**
     * The layout root, obtained by casting the view given to bind. A root of any other type throws
     * ClassCastException before the constructor runs.
     */
    private final RelativeLayout rootView;

    /**
     * Public final fields give callers direct access. bind checks each one for null before
     * construction, so code using a binding can read any field without a null check.
     */
    public final ImageView backBtn;

    public final RelativeLayout backLayout;

    public final LinearLayout ensureOrderCommit;

    public final RelativeLayout ensureOrderTitle;

    public final ImageView imgDingwei;

    public final ImageView logisticsArrowRight;

    public final TextView logisticsName;

    public final RelativeLayout logisticsSelect;

    public final ListView orderLv;

    public final ImageView payArrowRight;

    public final TextView payName;

    public final RelativeLayout paySelect;

    public final RelativeLayout relAddr;

    public final RelativeLayout relAddrDetail;

    public final RelativeLayout rlLogisticsInfo;

    public final TextView titleName;

    public final TextView tvAddrChoose;

    public final TextView tvDatePre;

    public final TextView tvInfoUse;

    public final TextView tvNo;

    public final TextView tvOrder;

    public final TextView tvPrice;

    public final TextView tvPriceReal;

    public final TextView tvTime;

    public final TextView tvTit;

    public final TextView tvTotalPrice;

    public final TextView tvUserAddr;

    public final TextView tvUserName;

    public final TextView tvUserPhone;

    public final TextView tvYouHuiPrice;

    public final TextView yunfei;

    /**
     * Reachable only from bind, which passes thirty-one checked, non-null views. The constructor
     * does nothing but store them.
     */
    private ActivityPayOrderBinding(RelativeLayout rootView, ImageView backBtn,
            RelativeLayout backLayout, LinearLayout ensureOrderCommit,
            RelativeLayout ensureOrderTitle, ImageView imgDingwei, ImageView logisticsArrowRight,
            TextView logisticsName, RelativeLayout logisticsSelect, ListView orderLv,
            ImageView payArrowRight, TextView payName, RelativeLayout paySelect,
            RelativeLayout relAddr, RelativeLayout relAddrDetail, RelativeLayout rlLogisticsInfo,
            TextView titleName, TextView tvAddrChoose, TextView tvDatePre, TextView tvInfoUse,
            TextView tvNo, TextView tvOrder, TextView tvPrice, TextView tvPriceReal, TextView tvTime,
            TextView tvTit, TextView tvTotalPrice, TextView tvUserAddr, TextView tvUserName,
            TextView tvUserPhone, TextView tvYouHuiPrice, TextView yunfei) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backLayout = backLayout;
        this.ensureOrderCommit = ensureOrderCommit;
        this.ensureOrderTitle = ensureOrderTitle;
        this.imgDingwei = imgDingwei;
        this.logisticsArrowRight = logisticsArrowRight;
        this.logisticsName = logisticsName;
        this.logisticsSelect = logisticsSelect;
        this.orderLv = orderLv;
        this.payArrowRight = payArrowRight;
        this.payName = payName;
        this.paySelect = paySelect;
        this.relAddr = relAddr;
        this.relAddrDetail = relAddrDetail;
        this.rlLogisticsInfo = rlLogisticsInfo;
        this.titleName = titleName;
        this.tvAddrChoose = tvAddrChoose;
        this.tvDatePre = tvDatePre;
        this.tvInfoUse = tvInfoUse;
        this.tvNo = tvNo;
        this.tvOrder = tvOrder;
        this.tvPrice = tvPrice;
        this.tvPriceReal = tvPriceReal;
        this.tvTime = tvTime;
        this.tvTit = tvTit;
        this.tvTotalPrice = tvTotalPrice;
        this.tvUserAddr = tvUserAddr;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvYouHuiPrice = tvYouHuiPrice;
        this.yunfei = yunfei;
    }

    /**
     * Hands back the exact root passed to bind, so an activity can pass it to setContentView.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root's layout params come only from
     * the layout itself.
     */
    public static ActivityPayOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself. When a
        // parent is given, it only provides layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
        // With attachToParent true the parent must not be null, because addView is invoked on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPayOrderBinding bind(View rootView) {
        // Records which id is being resolved. Because it is assigned before each search, it still
        // names the failed view after a break.
        int id;
        // Labeled block whose only normal exit is the return at its end. Any break skips the
        // return and falls through to the exception.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.ensure_order_commit;
            LinearLayout ensureOrderCommit = ViewBindings.findChildViewById(rootView, id);
            if (ensureOrderCommit == null) {
                break missingId;
            }

            id = R.id.ensure_order_title;
            RelativeLayout ensureOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (ensureOrderTitle == null) {
                break missingId;
            }

            // img_dingwei, rl_logistics_info, tv_info_use, tv_no, tv_price, tv_time,
            // tv_total_price and yunfei are the same R.id constants that the order-detail binding
            // resolves. Each binding looks them up only within its own root.
            id = R.id.img_dingwei;
            ImageView imgDingwei = ViewBindings.findChildViewById(rootView, id);
            if (imgDingwei == null) {
                break missingId;
            }

            id = R.id.logistics_arrow_right;
            ImageView logisticsArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (logisticsArrowRight == null) {
                break missingId;
            }

            id = R.id.logistics_name;
            TextView logisticsName = ViewBindings.findChildViewById(rootView, id);
            if (logisticsName == null) {
                break missingId;
            }

            id = R.id.logistics_select;
            RelativeLayout logisticsSelect = ViewBindings.findChildViewById(rootView, id);
            if (logisticsSelect == null) {
                break missingId;
            }

            // Checked in sequence like the rest, so if an earlier id such as logistics_select is
            // absent this lookup never runs.
            id = R.id.order_lv;
            ListView orderLv = ViewBindings.findChildViewById(rootView, id);
            if (orderLv == null) {
                break missingId;
            }

            id = R.id.pay_arrow_right;
            ImageView payArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (payArrowRight == null) {
                break missingId;
            }

            id = R.id.pay_name;
            TextView payName = ViewBindings.findChildViewById(rootView, id);
            if (payName == null) {
                break missingId;
            }

            id = R.id.pay_select;
            RelativeLayout paySelect = ViewBindings.findChildViewById(rootView, id);
            if (paySelect == null) {
                break missingId;
            }

            id = R.id.rel_addr;
            RelativeLayout relAddr = ViewBindings.findChildViewById(rootView, id);
            if (relAddr == null) {
                break missingId;
            }

            id = R.id.rel_addr_detail;
            RelativeLayout relAddrDetail = ViewBindings.findChildViewById(rootView, id);
            if (relAddrDetail == null) {
                break missingId;
            }

            // Several RelativeLayout fields come from consecutive lookups, so a wrong ordering in
            // the constructor call below would still type-check.
            id = R.id.rl_logistics_info;
            RelativeLayout rlLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogisticsInfo == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.tv_addr_choose;
            TextView tvAddrChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvAddrChoose == null) {
                break missingId;
            }

            id = R.id.tv_date_pre;
            TextView tvDatePre = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePre == null) {
                break missingId;
            }

            id = R.id.tv_info_use;
            TextView tvInfoUse = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoUse == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // tv_price and tv_price_real are separate ids resolved into separate fields. Both must
            // exist for the binding to be built.
            id = R.id.tv_price_real;
            TextView tvPriceReal = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceReal == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tit;
            TextView tvTit = ViewBindings.findChildViewById(rootView, id);
            if (tvTit == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_user_addr;
            TextView tvUserAddr = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddr == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.tv_you_hui_price;
            TextView tvYouHuiPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYouHuiPrice == null) {
                break missingId;
            }

            // Last lookup: passing this check means every one of the thirty-one ids was found.
            id = R.id.yunfei;
            TextView yunfei = ViewBindings.findChildViewById(rootView, id);
            if (yunfei == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Most are TextView or
            // RelativeLayout, so a transposition would compile yet wire fields to the wrong views.
            return new ActivityPayOrderBinding((RelativeLayout) rootView, backBtn, backLayout, ensureOrderCommit, ensureOrderTitle, imgDingwei, logisticsArrowRight, logisticsName, logisticsSelect, orderLv, payArrowRight, payName, paySelect, relAddr, relAddrDetail, rlLogisticsInfo, titleName, tvAddrChoose, tvDatePre, tvInfoUse, tvNo, tvOrder, tvPrice, tvPriceReal, tvTime, tvTit, tvTotalPrice, tvUserAddr, tvUserName, tvUserPhone, tvYouHuiPrice, yunfei);
        }
        // Worked example: if back_layout is missing, id is R.id.back_layout when the block breaks,
        // and the message ends in "id/back_layout". Ids after it, even ones that are also missing,
        // are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an unchecked NullPointerException, so a layout that
        // lacks any required id fails at bind time, not at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Price helpers for checkout: applying one selected coupon to a total and choosing which promotion
 * conditions apply. getAfterPrice first checks the coupon's threshold with getIscanUse, then
 * subtracts a fixed amount, subtracts the highest unit price among selected items, or multiplies
 * by a discount, depending on coupon type. getAllCanJoinActivityList walks the active promotions
 * in order, taking the best qualifying condition of each from getMaxYouhuiActivityCondition. It
 * lowers a running amount, so later promotions are checked against the reduced total.
 * getNameByType gives the label for each coupon type code.
 */
package com.sytarel.timeprints.mine.fragment;

import com.sytarel.timeprints.editbook.bean.shoppingcart.ShoppingCart;
import com.sytarel.timeprints.model.ActivityCondition;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.model.ExpressCompany;
import com.sytarel.timeprints.network.ActivityWithCondition;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.ActivityListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动工具类
 *
 */
public class OrderUtil {

  /**
   * Coupon type codes compared against Coupon.getType(); getNameByType uses the same values 1 to 5
   * as literals.
   */
  public static final int MANJIAN = 1;
  public static final int MIANFEI = 2;
  public static final int DAIJIN = 3;
  public static final int BAOYOU = 4;
  public static final int DAZHE = 5;

  /**
   * 根据优惠券获得优惠后金额
   */
  public static BigDecimal getAfterPrice(List<ShoppingCart> selectedList, BigDecimal priceBigDecimal,
                                         Coupon mSelectedCoupo) {

    if (mSelectedCoupo == null) return priceBigDecimal;

    int couponType = mSelectedCoupo.getType();

    // The threshold is strict: with a condition price of 100, a total of 100 returns unchanged,
    // while 100.01 gets the coupon.
    if (!getIscanUse(mSelectedCoupo, priceBigDecimal)) return priceBigDecimal;

    // BAOYOU (4) and unknown types reach default and leave the total unchanged.
    switch (couponType) {
      case MANJIAN:
      case DAIJIN:
        priceBigDecimal =
            priceBigDecimal.subtract(new BigDecimal(String.valueOf(mSelectedCoupo.getCouponPrice())));
        break;
      case MIANFEI:
        priceBigDecimal = priceBigDecimal.subtract((new BigDecimal(String.valueOf(getMoneyFromMianfei(selectedList)))));
        break;
      case DAZHE:
        // The total is multiplied by getDiscount() without rounding, e.g. 200 × 0.8 gives 160.0,
        // and the result's scale is the sum of both scales.
        priceBigDecimal = priceBigDecimal.multiply((new BigDecimal(String.valueOf(mSelectedCoupo.getDiscount()))));
        break;
      default:
        return priceBigDecimal;
    }

    return priceBigDecimal;
  }

  /**
   * 免费券金额的计算：选择价格最高的作为最免费的
   */
  private static double getMoneyFromMianfei(List<ShoppingCart> selectedList) {
    // An empty list yields 0, so a free coupon then subtracts nothing. The maximum is taken over
    // single-unit prices, not unit price times quantity.
    int length = selectedList.size();
    double maxUnitOrintPrice = 0;
    if (selectedList.size() > 0) {
      maxUnitOrintPrice = selectedList.get(0).getUnitPrice();
    }

    for (int i = 1; i < length; i++) {
      double unitPrice = selectedList.get(i).getUnitPrice();
      if (unitPrice > maxUnitOrintPrice) {
        maxUnitOrintPrice = unitPrice;
      }
    }
    return maxUnitOrintPrice;
  }

  /**
   * 是否满足优惠券使用的现金问题
   */
  public static boolean getIscanUse(Coupon mSelectedCoupo, BigDecimal priceBigDecimal) {
    // compareTo ignores scale, so 100 and 100.00 count as equal and neither passes.
    return priceBigDecimal.compareTo(
        new BigDecimal(String.valueOf(mSelectedCoupo.getCouponConditionPrice()))) > 0;
  }

  /**
   * 获得活动列表
   */
  public void getActivityList() {
    OkHttpClientManager.ResultCallback<ActivityListResponse> button_resultCallback =
        new OkHttpClientManager.ResultCallback<ActivityListResponse>() {

          @Override public void onError(Exception e) {

          }

          @Override public void onResponse(ActivityListResponse response) {

          }
        };
    MineRequest.getActivityList(button_resultCallback);
  }

  /**
   * 获取满足条件的活动
   *
   * @param useCoupon true: 能否已券抵现，能的话就是payMoney 变为payMoney.subTract
   * @param payMoney 现金
   * @param expressModel 快递
   */
  public static List<ActivityCondition> getAllCanJoinActivityList(boolean useCoupon,
      BigDecimal payMoney, double goodsAllPostage, ExpressCompany expressModel,
      List<ActivityWithCondition> activitys) {
    // Holds at most one condition per active activity, in the same order as activitys.
    List<ActivityCondition> resultCondition = new ArrayList<>();
    if (activitys == null || activitys.isEmpty()) return resultCondition;

    BigDecimal afterPay = payMoney;
    int length = activitys.size();

    for (int i = 0; i < length; i++) {
      ActivityWithCondition mActivity = activitys.get(i);
      if (mActivity.isOn()) {
        ActivityCondition mConditon =
            getMaxYouhuiActivityCondition(useCoupon, afterPay, expressModel,
                mActivity.getActivityConditionList());
        if (mConditon != null) {

          // Only conditions with activityId 2 or 3 lower the running amount. For example, with
          // payMoney 300 and a first pick of id 2 and price 50, later activities are matched
          // against 250. An id 3 pick subtracts goodsAllPostage instead, and other ids leave it
          // unchanged.
          if (mConditon.getActivityId() == 2) {
            afterPay =
                afterPay.subtract(new BigDecimal(String.valueOf(mConditon.getActivityPrice())));
          } else if (mConditon.getActivityId() == 3) {
            afterPay = afterPay.subtract(new BigDecimal(String.valueOf(goodsAllPostage)));
          }

          resultCondition.add(mConditon);
        }
      }
    }
    return resultCondition;
  }

  /**
   * 根据所有的筛选条件，获得能使用的最大优惠活动
   *
   * @param useCoupon true: 能否已券抵现，能的话就是payMoney 变为payMoney.subTract
   * @param payMoney 现金
   * @param expressModel 快递
   */
  public static ActivityCondition getMaxYouhuiActivityCondition(boolean useCoupon,
      BigDecimal payMoney, ExpressCompany expressModel, List<ActivityCondition> youhuiConditions) {

    // 获取快递ID
    int expressCompanyId = expressModel == null ? 0 : expressModel.getExpressCompanyId();
    // 最大优惠条件
    ActivityCondition maxCondition = null;

    // 筛选条件
    if (youhuiConditions == null || youhuiConditions.isEmpty()) return maxCondition;

    int conditionsSize = youhuiConditions.size();

    for (int j = 0; j < conditionsSize; j++) {
      ActivityCondition mActivity = youhuiConditions.get(j);

      int conditionExpressCompanyId = mActivity.getExpressCompany() == null ? 0
          : mActivity.getExpressCompany().getExpressCompanyId();
      BigDecimal activityPriceB = new BigDecimal(String.valueOf(mActivity.getActivityPrice()));

      // 1.现金是否满足
      if (payMoney.compareTo(new BigDecimal(String.valueOf(mActivity.getConditionPrice()))) < 0) {
        continue;
      }

      // 2.是否可以已券抵现
      if (useCoupon && !mActivity.isCanUseCoupon()) {
        continue;
      }

      // 3.是否指定快递
      if (conditionExpressCompanyId != 0
          && expressCompanyId != 0
          && expressCompanyId != conditionExpressCompanyId) {
        continue;
      }

      // 4. 计算最大优惠
      if (maxCondition == null
          || activityPriceB.compareTo(
              new BigDecimal(String.valueOf(maxCondition.getActivityPrice()))) > 0) {
        maxCondition = mActivity;
      }
    }
    return maxCondition;
  }

  public static String getNameByType(int couponType) {
    switch (couponType) {
      case 1:
        return "满减券";
      case 2:
        return "免费券";
      case 3:
        return "代金券";
      case 4:
        return "包邮";
      case 5:
        return "打折";
      // Unknown type codes get an empty label.
      default:
        return "";
    }
  }
}

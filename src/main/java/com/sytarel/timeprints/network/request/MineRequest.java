/*
 * Builds and sends the app's account-area HTTP requests, covering addresses, profile, orders,
 * books, shopping cart, messages, push switch, balance and invitations. Nearly every public method
 * fills a parameter map and posts it with OkHttpClientManager.postAsyn to one fixed endpoint. An
 * anonymous ResultCallback then passes onError and onResponse unchanged to the caller's callback.
 * The order list is the exception: getMyOrderList posts synchronously, parses the body with Gson
 * and returns the result. Four static paging maps are shared across calls, so each "First" method
 * should run before its "Next" partner, and every caller of one list moves the same page counter.
 */
package com.sytarel.timeprints.network.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.model.DocInfoBean;
import com.sytarel.timeprints.model.InviteShareUrl;
import com.sytarel.timeprints.network.ExpressCompanyListResponse;
import com.sytarel.timeprints.network.response.ActivityListResponse;
import com.sytarel.timeprints.network.response.AddressListResponse;
import com.sytarel.timeprints.network.response.AppIndexResponse;
import com.sytarel.timeprints.network.response.CouponListResponse;
import com.sytarel.timeprints.network.response.GetApplyInfoResponse;
import com.sytarel.timeprints.network.response.GetBalanceHistoryList;
import com.sytarel.timeprints.network.response.GetChargeListResponse;
import com.sytarel.timeprints.network.response.HelpResponse;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.network.response.MakeOrderResponse;
import com.sytarel.timeprints.network.response.MyBookListResponse;
import com.sytarel.timeprints.network.response.MyInviteListResponse;
import com.sytarel.timeprints.network.response.MyOrderResponse;
import com.sytarel.timeprints.network.response.OrderDetailResponse;
import com.sytarel.timeprints.network.response.OrderStatusResponse;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.network.response.PostageResponse;
import com.sytarel.timeprints.network.response.PushResponse;
import com.sytarel.timeprints.network.response.RedResponse;
import com.sytarel.timeprints.network.response.ShoppingCartListResponse;
import com.sytarel.timeprints.network.response.UserBalanceResponse;
import com.sytarel.timeprints.network.response.UserFansResponse;
import com.sytarel.timeprints.network.response.UserFavouriteResponse;
import com.sytarel.timeprints.network.response.UserInfoDetailResponse;
import com.sytarel.timeprints.network.response.UserInfoResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;
import com.sytarel.timeprints.okhttp.requestMap.MDUserIdRequestMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class keeps no instance state. The only state is the four paging
 * maps below, which live for the whole process and are shared by every caller.
 */
public class MineRequest {
    /**
     * Paging state for myOrderList. getMyOrderFirst resets it, getMyOrderNext advances it, and
     * both copy its entries into the outgoing map.
     */
    private static MDListRequestMap mOrderMapList = new MDListRequestMap();
    /**
     * Paging state for myBook when the list is filtered by status. getMyWorkNext is the only Next
     * method that rolls its page back after a failure.
     */
    private static MDListRequestMap mWorkMapList = new MDListRequestMap();
    /**
     * Separate paging state for myBook when the list is filtered by searchUserId, so paging
     * another user's books does not move the status-based page kept in mWorkMapList.
     */
    private static MDListRequestMap mBookMapList = new MDListRequestMap();
    /**
     * Paging state for getExpressCompanyList, shared by getCompanyListFirst and
     * getCompanyListNext.
     */
    private static MDListRequestMap mCompanyMapList = new MDListRequestMap();

    /**
     * Takes userId as an argument and sends it as a string built with + "", unlike the calls that
     * copy it from MDUserIdRequestMap. Example: userId 12 and status 0 post userId="12" and
     * status="0".
     */
    public static void myCouponList(int userId, int status, final MDBaseResponseCallBack<CouponListResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        map.put("userId", userId + "");
        map.put("status", status + "");
        String url = "http://www.photobook.example/photobook/app/getMyCouponList";
        // postAsyn returns at once. onError or onResponse runs later, and the wrapper only adapts
        // OkHttpClientManager's callback type to MDBaseResponseCallBack without altering the
        // value.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<CouponListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(CouponListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Starts from an MDUserIdMap and then copies every entry of a fresh MDUserIdRequestMap into
     * it. With putAll, any key held by both maps ends up with the MDUserIdRequestMap value.
     */
    public static void getAddressList(final MDBaseResponseCallBack<AddressListResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);

        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getAddressList", new OkHttpClientManager.ResultCallback<AddressListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(AddressListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Adds a new address for the current user. All six fields are forwarded as given, with
     * isDefault passed as a string, so the caller chooses its textual form; nothing is validated
     * here.
     */
    public static void addAddress(String areaCode, String direction, String postCode, String phoneNo, String addressee, String isDefault,
                                  final MDBaseResponseCallBack<BaseResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        // putAll runs before the field puts, so any same-named key copied from userIdMap is
        // replaced by the explicit argument below it.
        map.putAll(userIdMap);
        map.put("areaCode", areaCode);
        map.put("direction", direction);
        map.put("postCode", postCode);
        map.put("phoneNo", phoneNo);
        map.put("addressee", addressee);
        map.put("isDefault", isDefault);

        String url = "http://www.photobook.example/photobook/app/addAddress";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Sends the same fields as addAddress plus addressId to the modiAddress endpoint.
     */
    public static void modifyAddress(int addressId, String areaCode, String direction, String postCode, String phoneNo, String addressee,
                                     String isDefault,
                                     final MDBaseResponseCallBack<BaseResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        // addressId is put before putAll, so unlike the fields below it would be replaced if
        // userIdMap carried an addressId key.
        map.put("addressId", addressId + "");
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("areaCode", areaCode);
        map.put("direction", direction);
        map.put("postCode", postCode);
        map.put("phoneNo", phoneNo);
        map.put("addressee", addressee);
        map.put("isDefault", isDefault);

        String url = "http://www.photobook.example/photobook/app/modiAddress";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Marks one address as the default. The request body has the same shape as delAddress, the
     * user entries plus addressId, and only the endpoint tells the two operations apart.
     */
    public static void setAsDefAddress(int addressId, final MDBaseResponseCallBack<BaseResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("addressId", addressId + "");

        String url = "http://www.photobook.example/photobook/app/setAddressDefault";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Deletes the given address with the same map layout as setAsDefAddress. An id meant for one
     * of these two calls has the other effect if sent to the wrong method.
     */
    public static void delAddress(int addressId, final MDBaseResponseCallBack<BaseResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("addressId", addressId + "");

        String url = "http://www.photobook.example/photobook/app/deleteAddress";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * The userId argument is put after putAll, so it wins over any "userId" entry copied from
     * MDUserIdRequestMap. Example: an argument of 7 sends userId="7" whatever the copied map held.
     */
    public static void getUserInfo(int userId, final MDBaseResponseCallBack<UserInfoResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("userId", userId + "");

        String url = "http://www.photobook.example/photobook/app/getUserInfo";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<UserInfoResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * The looked-up user travels as searchUserId, while the requester's entries come from
     * MDUserIdRequestMap. getUserFavourite and getUserFans build the same map for their own
     * endpoints.
     */
    public static void getUserDetail(int searchUserId, final MDBaseResponseCallBack<UserInfoDetailResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("searchUserId", searchUserId + "");

        String url = "http://www.photobook.example/photobook/app/getUserDetail";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<UserInfoDetailResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(UserInfoDetailResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }



    /**
     * Resets the order paging to its first page, adds status and the paging entries, and returns
     * whatever getMyOrderList parses. The call blocks until the request completes, so run it from
     * a background thread rather than the Android main thread. A null result means an IOException
     * or an empty body.
     */
    public static MyOrderResponse getMyOrderFirst(String status) {
        mOrderMapList.resetToFirstPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("status", status);
        map.putAll(mOrderMapList);
        return getMyOrderList(map);
    }

    /**
     * Advances the shared order page before building the request. The advance is kept even when
     * getMyOrderList returns null, so a repeated call moves on again from the advanced number
     * instead of re-asking for the failed page.
     */
    public static MyOrderResponse getMyOrderNext(String status) {
        mOrderMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("status", status);
        map.putAll(mOrderMapList);
        return getMyOrderList(map);
    }

    /**
     * Blocking helper behind both order-list methods: it posts the map, receives the raw JSON
     * string and parses it into MyOrderResponse. An IOException is printed and turned into a null
     * return. Gson parse errors are unchecked and are not caught here, so they reach the caller.
     * Gson also returns null for a null or empty body, so callers must null-check in both cases.
     */
    private static MyOrderResponse getMyOrderList(Map map) {
        OkHttpClientManager instance = OkHttpClientManager.getInstance();
        try {
            String json = instance._postAsResponse("http://www.photobook.example/photobook/app/myOrderList", map);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass hands Gson the target Type at runtime.
            MyOrderResponse o = gson.fromJson(json, new TypeToken<MyOrderResponse>() {
            }.getType());
            return o;
        } catch (IOException e) {
            // Only IOException is handled here. The stack trace goes to standard error and control
            // falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the favourites of searchUserId with the same map layout as getUserDetail.
     * searchUserId is put after putAll, so it overrides any same-named copied key.
     */
    public static void getUserFavourite(int searchUserId, final MDBaseResponseCallBack<UserFavouriteResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("searchUserId", searchUserId + "");

        String url = "http://www.photobook.example/photobook/app/getUserFavoriteList";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<UserFavouriteResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(UserFavouriteResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Fetches the fans of searchUserId with the same map layout as getUserFavourite, differing
     * only in endpoint and response type.
     */
    public static void getUserFans(int searchUserId, final MDBaseResponseCallBack<UserFansResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        MDUserIdRequestMap userIdMap = new MDUserIdRequestMap();
        map.putAll(userIdMap);
        map.put("searchUserId", searchUserId + "");

        String url = "http://www.photobook.example/photobook/app/getUserFansList";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<UserFansResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(UserFansResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Adds no parameters, so the request carries only the entries the new MDUserIdMap already
     * holds.
     */
    public static void getOrderStatus(final MDBaseResponseCallBack<OrderStatusResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();

        String url = "http://www.photobook.example/photobook/app/getOrderStatus";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<OrderStatusResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(OrderStatusResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Both ids arrive as strings and are put exactly as received. An empty or null id is not
     * checked here and is handed on to OkHttpClientManager as is.
     */
    public static void getPostage(String addressId, String expressCompanyId, final MDBaseResponseCallBack<PostageResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("addressId", addressId);
        map.put("expressCompanyId", expressCompanyId);

        String url = "http://www.photobook.example/photobook/app/getPostage";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<PostageResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PostageResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Reads userId from UserDataManeger rather than MDUserIdRequestMap. If getUserInfo() returns
     * null, this throws NullPointerException before any request is sent. type, advice and contact
     * are forwarded unchecked.
     */
    public static void feedback(String type, String advice, String contact, final MDBaseResponseCallBack<BaseResponse> callback) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        map.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        map.put("type", type);
        map.put("advice", advice);
        map.put("contact", contact);

        String url = "http://www.photobook.example/photobook/app/advice/submit";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * Takes an OkHttpClientManager.ResultCallback directly, so the wrapper forwards to a callback
     * of the same type. The order is chosen only by timePrintsOrderId together with the
     * MDUserIdMap entries.
     */
    public static void getOrderDetail(int timePrintsOrderId, final OkHttpClientManager.ResultCallback<OrderDetailResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("timePrintsOrderId", timePrintsOrderId + "");


        String url = "http://www.photobook.example/photobook/app/getOrderDetail";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<OrderDetailResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(OrderDetailResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * Chooses between deleting one message and a batch. A non-zero messageId sends only messageId;
     * zero sends only messageIds. Example: (5, s) posts messageId="5" and drops s, while (0, s)
     * posts messageIds=s unchanged.
     */
    public static void deleteMessage(int messageId, String messageIds, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        // Zero is the marker for "no single id", so a message whose id is 0 can only be reached
        // through messageIds.
        if (messageId != 0) {
            map.put("messageId", messageId + "");
        } else {
            map.put("messageIds", messageIds);
        }

        String url = "http://www.photobook.example/photobook/app/deleteMessageList";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Loads the "my" index data. Nothing is added beyond what the MDUserIdMap holds, and the
     * AppIndexResponse is forwarded unchanged.
     */
    public static void appIndex(final OkHttpClientManager.ResultCallback<AppIndexResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        String url = "http://www.photobook.example/photobook/app/my/index";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<AppIndexResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(AppIndexResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Resets the work paging and requests the first page of myBook filtered by status.
     * mWorkMapList is shared with getMyWorkNext, so calling this restarts that list for every
     * caller.
     */
    public static void getMyWorkFirst(String status, final OkHttpClientManager.ResultCallback<MyBookListResponse> callback) {
        mWorkMapList.resetToFirstPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("status", status);
        map.putAll(mWorkMapList);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/myBook", new OkHttpClientManager.ResultCallback<MyBookListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(MyBookListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Advances mWorkMapList before sending. On failure the onError path lowers the page again, so
     * the next getMyWorkNext call asks for the failed page once more.
     */
    public static void getMyWorkNext(String status, final OkHttpClientManager.ResultCallback<MyBookListResponse> callback) {
        mWorkMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("status", status);
        map.putAll(mWorkMapList);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/myBook", new OkHttpClientManager.ResultCallback<MyBookListResponse>() {

            @Override
            public void onError(Exception e) {
                // The caller's onError runs before the rollback below. A retry started
                // synchronously inside that onError therefore still sees the advanced page and
                // moves one further.
                callback.onError(e);
                // 请求失败时回退页码
                if (mWorkMapList.getPageNo() != 1) {
                    mWorkMapList.setPageNo(mWorkMapList.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(MyBookListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * Lists the books of searchUserId from the same myBook endpoint as getMyWorkFirst, but with
     * its own paging field. The two lists keep independent page numbers.
     */
    public static void getBookListFirst(int searchUserId, final MDBaseResponseCallBack<MyBookListResponse> callback) {
        mBookMapList.resetToFirstPage();
        MDUserIdMap map = new MDUserIdMap();
        map.putAll(mBookMapList);
        // searchUserId is put after the paging entries, so it takes precedence over a same-named
        // key copied from mBookMapList.
        map.put("searchUserId", searchUserId + "");
        getBookList(map, callback);
    }

    /**
     * Shared sender for both book-list entry points. It only forwards results and never touches
     * mBookMapList, so a failed page is not restored.
     */
    private static void getBookList(Map map, final MDBaseResponseCallBack<MyBookListResponse> callback) {
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/myBook", new OkHttpClientManager.ResultCallback<MyBookListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(MyBookListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Advances mBookMapList and resends with searchUserId. Because getBookList keeps the advanced
     * number on error, a further call advances again from it.
     */
    public static void getBookListNext(int searchUserId, final MDBaseResponseCallBack<MyBookListResponse> callback) {
        mBookMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.putAll(mBookMapList);
        map.put("searchUserId", searchUserId + "");
        getBookList(map, callback);
    }

    /**
     * 完成订单
     *
     * @param orderId
     * @param callback
     */
    public static void updateFinshedOrder(int orderId, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Only orderId is added, so the order to finish is chosen by this id plus the MDUserIdMap
        // entries.
        MDUserIdMap map = new MDUserIdMap();
        map.put("orderId", orderId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/updateFinshedOrder", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 取消订单
     *
     * @param orderId
     * @param callback
     */
    public static void updateCancelOrder(int orderId, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Same request shape as updateFinshedOrder; only the endpoint differs, so the chosen
        // method alone decides whether the order is cancelled or completed.
        MDUserIdMap map = new MDUserIdMap();
        map.put("orderId", orderId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/updateCancelOrder", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Sends no extra parameters and forwards the parsed RedResponse unchanged.
     */
    public static void getRed(final OkHttpClientManager.ResultCallback<RedResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getRed", new OkHttpClientManager.ResultCallback<RedResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(RedResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Parameterless request with the same shape as getRed, parsed into HelpResponse.
     */
    public static void getCustomerServiceInfo(final OkHttpClientManager.ResultCallback<HelpResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getCustomerServiceInfo", new OkHttpClientManager.ResultCallback<HelpResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(HelpResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * Despite the First suffix, this sends no paging entries and keeps no page state. It parses
     * into RedResponse, the same type getRed uses.
     */
    public static void getSystemMessageFirst(final OkHttpClientManager.ResultCallback<RedResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getSysMessageAndUserDynamicEvaluate", new OkHttpClientManager.ResultCallback<RedResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(RedResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 保存用户开启关闭通知
     * @param isOn
     * @param deviceToken
     * @param callback
     */
    public static void saveSwitch(boolean isOn, String deviceToken, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // isOn is turned into "true" or "false" by + "". type and receiveNum are always sent as
        // "1", so callers cannot vary them.
        MDUserIdMap map = new MDUserIdMap();
        map.put("isOn", isOn + "");
        map.put("deviceToken", deviceToken);
        map.put("type", "1");
        map.put("receiveNum", "1");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/my/saveswitch", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 判断用户是否开启通知
     * @param deviceToken
     * @param callback
     */
    public static void getSwitch(String deviceToken, final OkHttpClientManager.ResultCallback<PushResponse> callback) {
        // Only deviceToken is added to the MDUserIdMap entries, and the answer arrives as
        // PushResponse.
        MDUserIdMap map = new MDUserIdMap();
        map.put("deviceToken", deviceToken);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/my/getswitch", new OkHttpClientManager.ResultCallback<PushResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PushResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取快递公司列表
     * @param callback
     */
    public static void getCompanyListFirst(final OkHttpClientManager.ResultCallback<ExpressCompanyListResponse> callback) {
        // Resets the company paging, copies its entries, then sets size to "1000". Because that
        // put runs after putAll, it replaces any size entry copied from mCompanyMapList.
        MDUserIdMap map = new MDUserIdMap();
        mCompanyMapList.resetToFirstPage();
        map.putAll(mCompanyMapList);
        map.put("size", "1000");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getExpressCompanyList", new OkHttpClientManager.ResultCallback<ExpressCompanyListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(ExpressCompanyListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Advances the company paging. Unlike the first-page call it does not force size to 1000, so
     * later pages use whatever size mCompanyMapList carries, and a failure does not roll the page
     * back.
     */
    public static void getCompanyListNext(final OkHttpClientManager.ResultCallback<ExpressCompanyListResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        mCompanyMapList.nextPage();
        map.putAll(mCompanyMapList);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getExpressCompanyList", new OkHttpClientManager.ResultCallback<ExpressCompanyListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(ExpressCompanyListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取购物车数据
     * @param callback
     */
    public static void getShoppingCartList(final OkHttpClientManager.ResultCallback<ShoppingCartListResponse> callback) {
        // Adds no parameters beyond the MDUserIdMap entries and forwards ShoppingCartListResponse
        // unchanged.
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getShoppingCartList", new OkHttpClientManager.ResultCallback<ShoppingCartListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(ShoppingCartListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 添加购物车
     * @param bookId
     * @param number
     * @param printingId
     * @param type
     * @param callback
     */
    public static void addShoppingCart(int bookId, int number, int printingId, int type, final OkHttpClientManager.ResultCallback<LanternTypeResponse> callback) {
        // Takes book, quantity, printing and type from the arguments, but every craft option comes
        // from static ConstantUtil fields. Those fields must hold the intended values before this
        // runs, because whatever they last held is what gets sent.
        MDUserIdMap map = new MDUserIdMap();
        map.put("bookId", bookId + "");
        map.put("number", number + "");
        map.put("printingId", printingId + "");
        // Key names differ from field names: techniqueId comes from craftId, and paperId and
        // paperName come from pagerId and pagerName.
        map.put("techniqueId", ConstantUtil.craftId + "");
        map.put("coverId", ConstantUtil.coverid + "");
        map.put("paperId", ConstantUtil.pagerId + "");
        map.put("bindingId", ConstantUtil.bindingId + "");
        map.put("filmId",ConstantUtil.filmId+"");
        // Numeric ids are converted with + "", while name fields are put as the String they hold.
        map.put("coverName", ConstantUtil.coverName);
        map.put("filmName",ConstantUtil.filmName);
        map.put("bindingName", ConstantUtil.bindingName);
        // coverName is written a second time with the same value, and the map keeps a single entry
        // for it.
        map.put("coverName", ConstantUtil.coverName);
        map.put("paperName", ConstantUtil.pagerName);
        map.put("paperPvc", ConstantUtil.paperPvc + "");
        map.put("type", type + "");

        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/addShoppingCart", new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(LanternTypeResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 新建图书工艺添加购物车
     * @param bookId
     * @param number
     * @param printingId
     * @param techniqueId
     * @param paperId
     * @param filmId
     * @param bindingId
     * @param paperPvc
     * @param type
     * @param callback
     */
    public static void addShoppingCartByCreateNewBook(int bookId, int number, int printingId,int techniqueId,int paperId,int filmId,int bindingId, int paperPvc, int type, final OkHttpClientManager.ResultCallback<LanternTypeResponse> callback) {
        // Variant used when a new book is created. Every option id comes from the arguments
        // instead of ConstantUtil, coverId is fixed, and no name fields are sent.
        MDUserIdMap map = new MDUserIdMap();
        map.put("bookId", bookId + "");
        map.put("number", number + "");
        map.put("printingId", printingId + "");
        map.put("techniqueId", techniqueId + "");
        // -1 + "" yields the string "-1", sent as coverId for every call.
        map.put("coverId", -1 + "");
        map.put("paperId", paperId + "");
        map.put("bindingId", bindingId + "");
        map.put("filmId",filmId+"");
        map.put("paperPvc", paperPvc + "");
        map.put("type", type + "");

        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/addShoppingCart", new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(LanternTypeResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 更新购物车
     * @param shoppingCartId  购物车id
     * @param number
     * @param printingId
     * @param callback
     */
    public static void updateShoppingCart(int shoppingCartId, int number, int printingId, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Changes the quantity and printingId of one cart entry chosen by shoppingCartId. Craft
        // options are not resent.
        MDUserIdMap map = new MDUserIdMap();
        map.put("shoppingCartId", shoppingCartId + "");
        map.put("number", number + "");
        map.put("printingId", printingId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/updateShoppingCart", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 删除购物车
     * @param shoppingCartId
     * @param callback
     */
    public static void deleteShoppingCart(int shoppingCartId, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Removes one cart entry by id, whereas clearShoppingCart sends no id at all.
        MDUserIdMap map = new MDUserIdMap();
        map.put("shoppingCartId", shoppingCartId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/deleteShoppingCart", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 清空购物车
     * @param callback
     */
    public static void clearShoppingCart(final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Sends no id, so the whole cart is addressed only through the MDUserIdMap entries.
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/removeShoppingCart", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 购物车结算
     * @param request
     * @param callback
     */
    public static void makeOrderByShoppingCart(MakeOrderByShoppingCartRequest request, final OkHttpClientManager.ResultCallback<MakeOrderResponse> callback){
        // Turns the request's getters into form fields. couponId and remark are optional and left
        // out entirely when unset; the rest are always sent. Example: couponId 0 and remark ""
        // produce only shoppingCartIdsStr, payType, addressId, expressCompanyId and plat.
        MDUserIdMap map = new MDUserIdMap();
        map.put("shoppingCartIdsStr", request.getShoppingCartIdsStr());
        map.put("payType", request.getPayType() + "");
        map.put("addressId", request.getAddressId() + "");
        // A couponId of 0 means no coupon, and no couponId key is sent.
        if (request.getCouponId() != 0 ) {
            map.put("couponId", request.getCouponId() + "");
        }
        // TextUtils.isEmpty is true for both null and "", so neither is sent as a remark.
        if (!TextUtils.isEmpty(request.getRemark())) {
            map.put("remark", request.getRemark());
        }
        map.put("expressCompanyId", request.getExpressCompanyId() + "");
        // plat is fixed to "Android", as in getPayInfoByCoid and makePersonalAgentOrder.
        map.put("plat", "Android");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/makeOrderByShoppingCart", new OkHttpClientManager.ResultCallback<MakeOrderResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(MakeOrderResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 兑换码兑换
     * @param cdKey
     * @param otpcodeId
     * @param otpcode
     * @param callback
     */
    public static void cdkeyConversation(String cdKey,int otpcodeId,String otpcode, final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // otpcodeId is converted with + "", while cdKey and otpcode are forwarded exactly as
        // given.
        MDUserIdMap map = new MDUserIdMap();
        map.put("cdKey", cdKey);
        map.put("otpcodeId", otpcodeId + "");
        map.put("otpcode", otpcode);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/cdkey/conversion", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Parameterless list request that forwards ActivityListResponse unchanged.
     */
    public static void getActivityList(final OkHttpClientManager.ResultCallback<ActivityListResponse> callback) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/getActivityList", new OkHttpClientManager.ResultCallback<ActivityListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(ActivityListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 提现
     */
    public static void commissionWithDraw(String bankCardNumber,String cardholderName
    ,String userId,String income,String code,String codeId
            , final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Uses a plain HashMap, so only these six caller-supplied strings are sent. userId comes
        // from the argument, not from UserDataManeger.
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNumber",bankCardNumber);
        map.put("cardholderName",cardholderName);
        map.put("userId",userId);
        map.put("income",income);
        map.put("code",code);
        map.put("codeId",codeId);

        OkHttpClientManager.postAsyn("https://www.photobook.example/photobook/app/balances/delBalances", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取我的余额
     */
    public static void getBalance( final OkHttpClientManager.ResultCallback<UserBalanceResponse> callback) {
        // Reads userId from UserDataManeger, which throws NullPointerException if getUserInfo()
        // returns null. No other parameter is sent.
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/balances/getbalance", new OkHttpClientManager.ResultCallback<UserBalanceResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(UserBalanceResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取充值列表
     */
    public static void getChargeList(int page,int size, final OkHttpClientManager.ResultCallback<GetChargeListResponse> callback) {
        // page and size come from the caller and no static paging state is kept, unlike the
        // First/Next pairs. The caller tracks which page to ask for next.
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        map.put("page",page+"");
        map.put("size",size+"");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/balances/getchargelist", new OkHttpClientManager.ResultCallback<GetChargeListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(GetChargeListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取余额明细
     */
    public static void getBalanceHistoryList(int page,int size, final OkHttpClientManager.ResultCallback<GetBalanceHistoryList> callback) {
        // Uses the same caller-driven page and size convention as getChargeList, with userId from
        // UserDataManeger.
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        map.put("page",page+"");
        map.put("size",size+"");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/balances/getbalancehistorylist", new OkHttpClientManager.ResultCallback<GetBalanceHistoryList>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(GetBalanceHistoryList response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取支付信息
     * @param chargeOptionId
     * @param payType
     */
    public static void getPayInfoByCoid(String chargeOptionId,int payType, final OkHttpClientManager.ResultCallback<PayInfoResponse> callback) {
        // chargeOptionId is already a String, so + "" only matters for null, which becomes the
        // text "null". payType is converted and plat is fixed to "Android".
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        map.put("chargeOptionId",chargeOptionId+"");
        map.put("payType",payType+"");
        map.put("plat","Android");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/balances/getPayInfoByCOId", new OkHttpClientManager.ResultCallback<PayInfoResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PayInfoResponse o) {
                callback.onResponse(o);
            }
        }, map);
    }


    /**
     * 我的邀请列表
     * @param page
     * @param size
     * @param callback
     */
    public static void myInviteList(int page,int size, final OkHttpClientManager.ResultCallback<MyInviteListResponse> callback) {
        // Caller-driven paging like getChargeList, with userId read from UserDataManeger.
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        map.put("page",page+"");
        map.put("size",size+"");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/invite/myInviteList", new OkHttpClientManager.ResultCallback<MyInviteListResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(MyInviteListResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }

    /**
     * Sends payType with the current userId and plat "Android". The reply parses into
     * PayInfoResponse, the type getPayInfoByCoid also uses.
     */
    public static void makePersonalAgentOrder(int payType, final OkHttpClientManager.ResultCallback<PayInfoResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserDataManeger.getInstance().getUserInfo().getUserId()+"");
        map.put("payType",payType+"");
        map.put("plat","Android");
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/makePersonalAgentOrder", new OkHttpClientManager.ResultCallback<PayInfoResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(PayInfoResponse response) {
                callback.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取申请成功的信息
     */
    public static void getApplyInfo(String userId, final OkHttpClientManager.ResultCallback<GetApplyInfoResponse> callback) {
        // userId is a caller-supplied string here rather than read from UserDataManeger.
        Map<String, String> map  =new HashMap<>();
        map.put("userId",userId);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/invite/getapplyinfo", new OkHttpClientManager.ResultCallback<GetApplyInfoResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(GetApplyInfoResponse response) {
                callback.onResponse(response);
            }
        },map);
    }

    /**
     * 获取文档信息
     */
    public static void getDocInfo(String para, final OkHttpClientManager.ResultCallback<DocInfoBean> callback) {
        // Posts to a pub path with only para and no user id, so it does not depend on
        // UserDataManeger.
        Map<String, String> map  =new HashMap<>();
        map.put("para",para);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/pub/getDoc", new OkHttpClientManager.ResultCallback<DocInfoBean>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(DocInfoBean response) {
                callback.onResponse(response);
            }
        },map);
    }


    /**
     * 获取邀请分享链接
     */
    public static void getShareUrl(String userId, final OkHttpClientManager.ResultCallback<InviteShareUrl> callback) {
        // Like getApplyInfo, userId comes from the argument, and the reply parses into
        // InviteShareUrl.
        Map<String, String> map  =new HashMap<>();
        map.put("userId",userId);
        OkHttpClientManager.postAsyn("http://www.photobook.example/photobook/app/invite/myshareurl", new OkHttpClientManager.ResultCallback<InviteShareUrl>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(InviteShareUrl response) {
                callback.onResponse(response);
            }
        },map);
    }




}

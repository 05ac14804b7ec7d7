/*
 * Sends the app's home-screen, circle, discover, search, master and book requests as asynchronous
 * form POSTs through OkHttpClientManager. Each method fills a request map with string fields and
 * passes a ResultCallback that forwards onError and onResponse unchanged to the caller's
 * MDBaseResponseCallBack. Four static MDListRequestMap objects hold paging state across calls, so
 * each "First" or reset call must come before its matching "Next" calls. In most "Next" paths a
 * failed request steps the shared page number back by one, so the same page is asked for again.
 * The two search calls and the two selected-book calls share one paging map.
 */
package com.sytarel.timeprints.network.request;

import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.AddOrReComment;
import com.sytarel.timeprints.network.request.base.MDCacheRequest;
import com.sytarel.timeprints.network.response.AdvertisementListResponse;
import com.sytarel.timeprints.network.response.CommentListResponse;
import com.sytarel.timeprints.network.response.DiscoverListResponse;
import com.sytarel.timeprints.network.response.DynamicListResponse;
import com.sytarel.timeprints.network.response.MasterListResponse;
import com.sytarel.timeprints.network.response.MasterTypeResponse;
import com.sytarel.timeprints.network.response.MessageUserResponse;
import com.sytarel.timeprints.network.response.SpuVoListResponse;
import com.sytarel.timeprints.network.response.UserWithFollowListResonse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;

/**
 * All members are static, so paging state lives in class fields rather than in instances; callers
 * use the class directly without creating objects.
 */
public class HomeRequest extends MDCacheRequest {
    /**
     * Paging state shared by selectUserBySearchKey* and listBook*BySelectedId, so a reset or
     * advance made by one of these pairs also moves the page seen by the other.
     */
    private static MDListRequestMap mMapList = new MDListRequestMap();

    /**
     * Paging state for the circle list, reset by circleListFirst and advanced by circleListNext;
     * circleList also writes userId into it on every call.
     */
    private static MDListRequestMap mCircleList = new MDListRequestMap();
    /**
     * Paging state for the discover list, handled the same way as mCircleList but by the discover
     * methods.
     */
    private static MDListRequestMap mDiscoverList = new MDListRequestMap();
    /**
     * Paging state for the master list; besides the page fields it keeps the isMore value last set
     * by listMaster, which listMasterNext then sends again.
     */
    private static MDListRequestMap
            getMasterMapList = new MDListRequestMap()
    ;


    /**
     * Posts userId and favoriteUserId to the favoriteUser endpoint and forwards the raw
     * BaseResponse or the exception to the caller.
     */
    public static void favoriteUser(int userId, int favoriteUserId, final MDBaseResponseCallBack<BaseResponse> callBack) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        // Form values are strings, so each int is turned into text by concatenating it with an
        // empty string; for example 42 becomes "42".
        map.put("userId", "" + userId);
        map.put("favoriteUserId", "" + favoriteUserId);
        // postAsyn returns at once; the result arrives later through the anonymous ResultCallback,
        // which only relays it to the caller's callBack.
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/favoriteUser", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Same pattern as favoriteUser, with the dynamic's id sent under the lowercase key "dynamicId"
     * even though the parameter is named DynamicId.
     */
    public static void userCollectDynamic(int userId, int DynamicId, final MDBaseResponseCallBack<BaseResponse> callBack) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        map.put("userId", "" + userId);
        map.put("dynamicId", "" + DynamicId);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/userCollectDynamic", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }
    /**
     * Uses the same two fields as userCollectDynamic and differs only in the endpoint it posts to.
     */
    public static void userFavoriteDynamic(int userId, int DynamicId, final MDBaseResponseCallBack<BaseResponse> callBack) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        map.put("userId", "" + userId);
        map.put("dynamicId", "" + DynamicId);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/userFavoriteDynamic", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Builds the comment form from the AddOrReComment fields, but takes the sender's userId from
     * the UserDataManeger singleton rather than from the comment object.
     */
    public static void userEvaluateDynamic(AddOrReComment comment, final MDBaseResponseCallBack<BaseResponse> callBack) {
        MDBasicRequestMap map = new MDBasicRequestMap();
        // The user's info is read again on each call, so the id sent is always the one current at
        // the moment of sending.
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        map.put("dynamicId", "" + comment.getDynamicId());
        map.put("content", comment.getContent());
        map.put("evaluationUserId", "" + comment.getEvaluationUserId());
        map.put("beEvaluationId", "" + comment.getBeEvaluationId());
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/userEvaluateDynamic", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Sends only dynamicId on top of what MDUserIdMap supplies; the list of comments comes back as
     * a CommentListResponse.
     */
    public static void getDynamicEvaluateList(int userId, int dynamicId,final MDBaseResponseCallBack<CommentListResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("dynamicId", "" + dynamicId);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/getDynamicEvaluateList", new OkHttpClientManager.ResultCallback<CommentListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(CommentListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Shared by circleListFirst and circleListNext; the caller's paging map is itself the request
     * body, so changes made here stay in that map after the call.
     */
    public static void circleList(final MDListRequestMap map, final MDBaseResponseCallBack<DynamicListResponse> callBack) {
        // Overwrites userId on each call, so a map reused across pages always carries the current
        // user's id.
        map.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/index", new OkHttpClientManager.ResultCallback<DynamicListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
                // 请求失败时回退页码
                if (map.getPageNo() != 1) {
                    map.setPageNo(map.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(DynamicListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取圈子列表信息第一页
     */
    public static void circleListFirst(MDBaseResponseCallBack<DynamicListResponse> back) {
        // The reset has to come before the request because circleList sends the map as it stands
        // at that moment.
        mCircleList.resetToFirstPage();
        circleList(mCircleList, back);
    }

    /**
     * 获取圈子列表信息下一页
     */
    public static void circleListNext(MDBaseResponseCallBack<DynamicListResponse> back) {
        // Advances the shared page first; if the request then fails, circleList's error handler
        // undoes that step.
        mCircleList.nextPage();
        circleList(mCircleList, back);
    }

    /**
     * 获取发现列表信息
     */
    public static void discoverList(final MDListRequestMap map, final MDBaseResponseCallBack<DynamicListResponse> callBack) {
        // Mirrors circleList but posts to the findIndex endpoint; the map is again both paging
        // state and request body.
        map.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/findIndex", new OkHttpClientManager.ResultCallback<DynamicListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
                // 请求失败时回退页码
                if (map.getPageNo() != 1) {
                    // Same rollback rule as circleList: the page number goes down by one unless it
                    // is already 1.
                    map.setPageNo(map.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(DynamicListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }


    /**
     * 获取发现列表信息第一页
     */
    public static void discoverListFirst(MDBaseResponseCallBack<DynamicListResponse> back) {
        // Resets the discover paging before sending, so a later discoverListNext continues from
        // the first page.
        mDiscoverList.resetToFirstPage();
        discoverList(mDiscoverList, back);
    }

    /**
     * 获取发现列表信息下一页
     */
    public static void discoverListNext(MDBaseResponseCallBack<DynamicListResponse> back) {
        // Advances mDiscoverList and reuses discoverList, which rolls the page back if the request
        // fails.
        mDiscoverList.nextPage();
        discoverList(mDiscoverList, back);
    }

    /**
     * 动态举报
     */
    public static void userReport(int refId, int type, int beUserId, String content, final MDBaseResponseCallBack<BaseResponse> callBack) {
        // Report fields are refId, type, beUserId and content; the int fields are sent as text and
        // content is sent as given.
        MDUserIdMap map = new MDUserIdMap();
        map.put("refId", "" + refId);
        map.put("type", "" + type);
        map.put("beUserId", "" + beUserId);
        map.put("content", content);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/userReport", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 搜索列表页
     */
    public static void selectUserBySearchKeyFirst(String searchKey, final MDBaseResponseCallBack<UserWithFollowListResonse> callBack) {
        // Resets the shared mMapList, which also resets the page used by listBookNextBySelectedId.
        mMapList.resetToFirstPage();
        MDUserIdMap map = new MDUserIdMap();
        // The request is sent with this new map, which takes the shared paging entries through
        // putAll, rather than with mMapList itself.
        map.putAll(mMapList);
        // searchKey is put after putAll, so on a key clash this value is the one sent.
        map.put("searchKey", searchKey);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/selectUserBySearchKey", new OkHttpClientManager.ResultCallback<UserWithFollowListResonse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(UserWithFollowListResonse resonse) {
                callBack.onResponse(resonse);
            }
        }, map);
    }

    public static void selectUserBySearchKeyNext(String searchKey, final MDBaseResponseCallBack<UserWithFollowListResonse> callBack) {
        // Advances the shared page before building the request, so the page sent is the one after
        // the last successful or reset page.
        mMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.putAll(mMapList);
        map.put("searchKey", searchKey);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/selectUserBySearchKey", new OkHttpClientManager.ResultCallback<UserWithFollowListResonse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
                // 请求失败时回退页码
                if (mMapList.getPageNo() != 1) {
                    mMapList.setPageNo(mMapList.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(UserWithFollowListResonse resonse) {
                callBack.onResponse(resonse);
            }
        }, map);
    }

    /**
     * 获取横幅广告列表
     */
    public static void indexBanner(String type, final MDBaseResponseCallBack<AdvertisementListResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        // type is passed through as a string without conversion or checks.
        map.put("type",type);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/indexBanner", new OkHttpClientManager.ResultCallback<AdvertisementListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(AdvertisementListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Looks up the user by rongYunUserId and returns the result as a MessageUserResponse.
     */
    public static void userInfo(String rongYunUserId,final MDBaseResponseCallBack<MessageUserResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("rongYunUserId", rongYunUserId);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/getHeadAndNameByUserId", new OkHttpClientManager.ResultCallback<MessageUserResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(MessageUserResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }
    /**
     * Posts fromUserId and content and reads the reply with the same MessageUserResponse type that
     * userInfo uses.
     */
    public static void publishPrivate(String fromUserId, String content,final MDBaseResponseCallBack<MessageUserResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("fromUserId", fromUserId);
        map.put("content", content);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/publishPrivate", new OkHttpClientManager.ResultCallback<MessageUserResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(MessageUserResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Sends no fields of its own beyond those MDUserIdMap carries and posts to a path under "pub"
     * instead of "app".
     */
    public static void listSelected(final MDBaseResponseCallBack<DiscoverListResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/pub/listSelected", new OkHttpClientManager.ResultCallback<DiscoverListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Always starts from the first page, whatever isMore is, and stores isMore in the shared map
     * so listMasterNext sends the same value.
     */
    public static void listMaster(String type, boolean isMore, final MDBaseResponseCallBack<MasterListResponse> callBack) {
        getMasterMapList.resetToFirstPage();
        // A boolean becomes the text "true" or "false" in the form.
        getMasterMapList.put("isMore", isMore + "");
        MDUserIdMap map = new MDUserIdMap();
        map.put("type", type);
        // type is put before putAll here, so a "type" key in getMasterMapList would replace it; in
        // the search calls the order is the other way round.
        map.putAll(getMasterMapList);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/master/listmaster", new OkHttpClientManager.ResultCallback<MasterListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(MasterListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }
    public static void listMasterNext(String type, final MDBaseResponseCallBack<MasterListResponse> callBack) {
        // Moves the shared master paging forward; isMore stays as listMaster last set it.
        getMasterMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("type", type);
        map.putAll(getMasterMapList);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/master/listmaster", new OkHttpClientManager.ResultCallback<MasterListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
                // 请求失败时回退页码
                if (getMasterMapList.getPageNo() != 1) {
                    getMasterMapList.setPageNo(getMasterMapList.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(MasterListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }
    /**
     * Sends the shop category id as text and returns a SpuVoListResponse.
     */
    public static void findSpuList(int shopCategoryId,final MDBaseResponseCallBack<SpuVoListResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        map.put("shopCategoryId",shopCategoryId+"");
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/findSpuList", new OkHttpClientManager.ResultCallback<SpuVoListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(SpuVoListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    /**
     * Takes no arguments besides the callback and fetches the master types through a map with no
     * extra fields.
     */
    public static void listType(final MDBaseResponseCallBack<MasterTypeResponse> callBack) {
        MDUserIdMap map = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/app/master/listtype", new OkHttpClientManager.ResultCallback<MasterTypeResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(MasterTypeResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    public static void listBookBySelectedId(String selectedId, final MDBaseResponseCallBack<DiscoverListResponse> callBack) {
        // Resets the same mMapList used by the search calls, so changing the selected list
        // restarts that paging as well.
        mMapList.resetToFirstPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("selectedId", selectedId);
        map.putAll(mMapList);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/pub/listBookBySelectedId", new OkHttpClientManager.ResultCallback<DiscoverListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }
    public static void listBookNextBySelectedId(String selectedId, final MDBaseResponseCallBack<DiscoverListResponse> callBack) {
        // Advances mMapList; calling this after a search, with no listBookBySelectedId call in
        // between, continues from the search's page.
        mMapList.nextPage();
        MDUserIdMap map = new MDUserIdMap();
        map.put("selectedId", selectedId);
        map.putAll(mMapList);
        OkHttpClientManager.postAsyn("http://www.printbook.example/printbook/pub/listBookBySelectedId", new OkHttpClientManager.ResultCallback<DiscoverListResponse>() {
            @Override
            public void onError(Exception request) {
                callBack.onError(request);
                // 请求失败时回退页码
                if (mMapList.getPageNo() != 1) {
                    mMapList.setPageNo(mMapList.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

}

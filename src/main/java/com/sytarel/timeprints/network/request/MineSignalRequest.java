/*
 * A lazily built singleton that pages through four lists: a user's collections, messages of type
 * 1, messages of other types, and a user's books. Each list keeps its own MDListRequestMap, so the
 * page counters persist between calls and are kept apart from each other. Each First method resets
 * its counter to 1 and each Next method adds one, then the shared private method posts the
 * request. When a request fails, the counter steps back one page unless it is on page 1, so
 * calling Next again asks for the same page. The counters do not depend on searchUserId, so a Next
 * call for a different user continues the previous counter.
 */
package com.sytarel.timeprints.network.request;

import com.sytarel.timeprints.network.response.GetMessageListResponse;
import com.sytarel.timeprints.network.response.UserBookListResponse;
import com.sytarel.timeprints.network.response.UserCollectionResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;
import com.sytarel.timeprints.okhttp.requestMap.MDUserIdRequestMap;


/**
 * 用户相关的分页列表请求，各列表使用各自的分页参数
 */

public class MineSignalRequest {

    /**
     * Created on the first getInstance call and then kept for the life of the process, together
     * with the paging state below.
     */
    private static MineSignalRequest instance = null;

    /**
     * Paging state for the collection list only, used by both userCollectionFirst and
     * userCollectionNext.
     */
    private MDListRequestMap mMapList = new MDListRequestMap();
    /**
     * Used by the message methods for every type except 1.
     */
    private MDListRequestMap mMapMessage = new MDListRequestMap();
    /**
     * Used by the message methods when type is 1.
     */
    private MDListRequestMap mMapSystemMessage = new MDListRequestMap();
    /**
     * Paging state for the book list, shared by every searchUserId.
     */
    private MDListRequestMap mMapBook = new MDListRequestMap();

    private MineSignalRequest() {
    }

    public static MineSignalRequest getInstance() {
        // Double-checked creation: the second null check stops two threads that both passed the
        // first check from each building an instance.
        if (instance == null) {
            synchronized (MineSignalRequest.class) {
                if (instance == null) {
                    instance = new MineSignalRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Merges the base map, the MDUserIdRequestMap entries, searchUserId and then the paging map,
     * in that order, so a later map's value wins on any shared key.
     */
    private void userCollectionList(int searchUserId, MDListRequestMap mapList, final MDBaseResponseCallBack<UserCollectionResponse> callBack) {
        MDBasicRequestMap params = new MDBasicRequestMap();
        params.putAll(new MDUserIdRequestMap());
        params.put("searchUserId", "" + searchUserId);
        params.putAll(mapList);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/getUserCollectList", new OkHttpClientManager.ResultCallback<UserCollectionResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
                // 请求失败时回退页码
                if (mapList.getPageNo() != 1) {
                    mapList.setPageNo(mapList.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(UserCollectionResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    public void userCollectionFirst(int searchUserId, final MDBaseResponseCallBack<UserCollectionResponse> back){
        mMapList.resetToFirstPage();
        userCollectionList(searchUserId , mMapList , back);
    }
    public void userCollectionNext(int searchUserId , final MDBaseResponseCallBack<UserCollectionResponse> back){
        // nextPage writes the new number into the map before the request copies it, so page 2 is
        // requested after a First call.
        mMapList.nextPage();
        userCollectionList(searchUserId , mMapList , back);
    }

    /**
     * 获取消息列表
     * @param callback
     */
    public void getMessageListFirst(int type , final OkHttpClientManager.ResultCallback<GetMessageListResponse> callback){
        // Any type other than 1 shares one counter. For example, types 0 and 2 advance the same
        // mMapMessage.
        MDListRequestMap map = type == 1 ? mMapSystemMessage : mMapMessage;
        map.resetToFirstPage();
        getMessageList(type , map,callback);
    }
    /**
     * Builds userId, then type, then the paging entries; the paging map comes last, so its values
     * win on any shared key.
     */
    private void getMessageList(int type , MDListRequestMap map,final OkHttpClientManager.ResultCallback<GetMessageListResponse> callback){
        MDUserIdMap getMessageListMap = new MDUserIdMap();
        getMessageListMap.put("type",""+type);
        getMessageListMap.putAll(map);

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/geMessageList", new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
                // 请求失败时回退页码
                if (map.getPageNo() != 1) {
                    map.setPageNo(map.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(GetMessageListResponse response) {
                callback.onResponse(response);
            }
        }, getMessageListMap);

    }
    public void getMessageListNext(int type , final OkHttpClientManager.ResultCallback<GetMessageListResponse> callback){
        MDListRequestMap map = type == 1 ? mMapSystemMessage : mMapMessage;
        map.nextPage();
        getMessageList(type , map ,callback);
    }

    /**
     * 某个用户的所有书籍
     * @param searchUserId
     * @param callback
     */
    public void getUserBookListFirst(int searchUserId ,final OkHttpClientManager.ResultCallback<UserBookListResponse> callback){
        mMapBook.resetToFirstPage();
        getUserBookList(searchUserId, mMapBook , callback);
    }
    public void getUserBookListNext(int searchUserId ,final OkHttpClientManager.ResultCallback<UserBookListResponse> callback){
        mMapBook.nextPage();
        getUserBookList(searchUserId, mMapBook , callback);
    }

    /**
     * Sends userId, searchUserId and the paging entries. It rolls the page back on failure, the
     * same way as the other lists.
     */
    private void getUserBookList(int searchUserId , MDListRequestMap map , final OkHttpClientManager.ResultCallback<UserBookListResponse> callback){
        MDUserIdMap userBookListMap = new MDUserIdMap();
        userBookListMap.put("searchUserId",""+searchUserId);
        userBookListMap.putAll(map);

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/getUserBookList", new OkHttpClientManager.ResultCallback<UserBookListResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
                // 请求失败时回退页码
                if (map.getPageNo() != 1) {
                    map.setPageNo(map.getPageNo() - 1);
                }
            }

            @Override
            public void onResponse(UserBookListResponse response) {
                callback.onResponse(response);
            }
        }, userBookListMap);

    }

}

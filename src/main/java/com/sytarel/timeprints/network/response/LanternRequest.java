/*
 * Extends BaseResponse but holds no fields; its static methods send requests instead.
 * searchSkuDetail and addSkuToShoppingCart post form parameters asynchronously through
 * OkHttpClientManager. Each passes the LanternTypeResponse, or the error, straight to the caller's
 * callback. getQiniuToken instead waits for the response string and parses it itself with Gson.
 */
package com.sytarel.timeprints.network.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.network.request.MDUserIdMap;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LanternRequest extends BaseResponse {
    public static void searchSkuDetail(int spuId, final MDBaseResponseCallBack<LanternTypeResponse> callback) {
        // spuId is sent as a decimal string; for example, 42 becomes "42".
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        mdUserIdMap.put("spuId", spuId + "");
        // The anonymous callback only forwards onError and onResponse to the given callback,
        // leaving the response unchanged.
        OkHttpClientManager.postAsyn("https://www.photobook.example/app/searchSkuDetail", new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }


            @Override
            public void onResponse(LanternTypeResponse response) {
                callback.onResponse(response);
            }
        }, mdUserIdMap);
    }

    public static QiniuTokenResponse getQiniuToken(int userId, int customizedId) {
        // A plain HashMap is used here, so only the two entries put below are sent.
        Map<String, String> mdUserIdMap = new HashMap<>();
        mdUserIdMap.put("userId", userId + "");
        // customizedId is sent under the key shoppingCartId.
        mdUserIdMap.put("shoppingCartId", customizedId + "");
        try {
            // _postAsResponse hands back the body as a String rather than through a callback, so
            // this method does not return until it has the reply. An IOException is printed and
            // turns into a null return.
            String response = OkHttpClientManager.getInstance()._postAsResponse("https://www.photobook.example/app/uploadCustomizedImage", mdUserIdMap);
            Gson gson = new Gson();
            // The TypeToken supplies the QiniuTokenResponse type. A body that is not valid JSON
            // for it makes Gson throw JsonSyntaxException, which is not caught here.
            QiniuTokenResponse qiniuTokenResponse = gson.fromJson(response, new TypeToken<QiniuTokenResponse>() {
            }.getType());
            return qiniuTokenResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void addSkuToShoppingCart(int spuId, int type, int number, String description, final MDBaseResponseCallBack<LanternTypeResponse> callback) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // spuId is sent under bookId and description under context. type and number go out as
        // decimal strings.
        mdUserIdMap.put("bookId", spuId + "");
        mdUserIdMap.put("type", type + "");
        mdUserIdMap.put("number", number + "");
        mdUserIdMap.put("context", description);
        OkHttpClientManager.postAsyn("https://www.photobook.example/app/addSkuToShoppingCart", new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(LanternTypeResponse response) {
                callback.onResponse(response);
            }

        }, mdUserIdMap);
    }
}

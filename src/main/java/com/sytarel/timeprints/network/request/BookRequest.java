/*
 * Wraps the app's book-related server endpoints as static helper methods. Most methods copy their
 * arguments into a string-valued parameter map and pass it, with an endpoint URL, to
 * OkHttpClientManager.postAsyn. Integers are turned into decimal text with + "". Each of these
 * methods also passes an anonymous ResultCallback that forwards onError and onResponse unchanged
 * to the caller's callback. Two methods, getQiniuToken and shareBookSync, instead post through
 * _postAsResponse, parse the returned JSON with Gson and hand back a value directly, so the caller
 * gets the result on its own thread. Nothing is kept between calls; each call builds a fresh map.
 */
package com.sytarel.timeprints.network.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.BookIntroduc;
import com.sytarel.timeprints.model.BookPhoto;
import com.sytarel.timeprints.model.CategoryBookBean;
import com.sytarel.timeprints.model.CraftDetailPrice;
import com.sytarel.timeprints.model.CraftDetailResponse;
import com.sytarel.timeprints.model.CreateNewBookResponse;
import com.sytarel.timeprints.network.request.base.BaseRequest;
import com.sytarel.timeprints.network.response.BookPriceResponse;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.network.response.BookTemplateResponse;
import com.sytarel.timeprints.network.response.BookTypePrintingResponse;
import com.sytarel.timeprints.network.response.BookTypeResponse;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.network.response.MakeOrderResponse;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.network.response.QiniuTokenResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 书籍操作接口
 */
public class BookRequest extends BaseRequest {
    /**
     * 获取所有书的书籍型号
     *
     * @param userId
     */
    public static void getAllbookType(long userId, final MDBaseResponseCallBack<BookTypeResponse> mdResCallBack) {
        // Nothing is added to the map here, so the request carries only what MDUserIdMap and
        // postAsyn supply on their own.
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The wrapper callback relays the outcome without inspecting it. An exception goes to
        // mdResCallBack.onError and the typed response goes to onResponse, and every asynchronous
        // method below follows this same pattern.
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getBookTypeList", new OkHttpClientManager.ResultCallback<BookTypeResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookTypeResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 获取所有书籍工艺
     *
     * @param mdResCallBack
     */
    public static void getAllBookCraft(final MDBaseResponseCallBack<CategoryBookBean> mdResCallBack) {
        // This method has the same shape as getAllbookType, with an empty map, but the endpoint
        // sits under the pub path rather than the app path, and the caller receives a
        // CategoryBookBean.
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/pub/index/listtechnique", new OkHttpClientManager.ResultCallback<CategoryBookBean>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(CategoryBookBean response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 根据书商工艺查询书籍的列表
     *
     * @param mdResCallBack
     */
    public static void getBookCraftList(int technique, final MDBaseResponseCallBack<BookIntroduc> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The technique id is sent as decimal text, so 3 becomes "3". The reply reaches the caller
        // as a BookIntroduc.
        mdUserIdMap.put("technique", technique + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/listPricePicSize", new OkHttpClientManager.ResultCallback<BookIntroduc>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookIntroduc response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 获取模板列表
     *
     * @param bookType
     * @param mdResCallBack
     */
    public static void getAllTemplate(int bookType, final MDBaseResponseCallBack<BookTemplateResponse> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The template list is filtered by the book type sent under the key "bookType", for
        // example 2 sent as "2".
        mdUserIdMap.put("bookType", bookType + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getBookTemplate", new OkHttpClientManager.ResultCallback<BookTemplateResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookTemplateResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 创建书的接口
     *
     * @param userid
     * @param bookType
     * @param mdResCallBack
     */
    public static void createBook(int userid, int bookType, int totalPage, final MDBaseResponseCallBack<String> mdResCallBack) {
        // Unlike the MDUserIdMap methods, this one uses MDBasicRequestMap and puts userId
        // explicitly from the argument.
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        requestMap.put("userId", userid + "");
        requestMap.put("bookType", bookType + "");
        // The totalPage argument goes out under the key "pageCount", so server-side naming differs
        // from the Java parameter.
        requestMap.put("pageCount", totalPage + "");
        // The callback is typed String, so the caller receives a String response rather than a
        // parsed model object.
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/addbook", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(String response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }

    /**
     * 获取七牛token  照片上传
     *
     * @param userId
     * @param bookId
     * @param imageMd5
     */
    public static QiniuTokenResponse getQiniuToken(int userId, int bookId, String imageMd5) {
        // A plain HashMap is used here because the map goes straight to _postAsResponse, not to
        // postAsyn.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId + "");
        map.put("bookId", bookId + "");
        // TextUtils.isEmpty is true for both null and "", so in those cases the imageMd5 key is
        // left out of the request entirely instead of being sent empty.
        if (!TextUtils.isEmpty(imageMd5)) {
            map.put("imageMd5", imageMd5);
        }
        try {
            // The response body comes back as the return value, so this call holds the calling
            // thread until the post completes or throws.
            String json = OkHttpClientManager.getInstance()._postAsResponse("http://www.photobook.example/service/app/getQiNiuUpTokenForBook", map);
            // The anonymous TypeToken subclass captures QiniuTokenResponse as the target type for
            // Gson, and the parsed object is returned as is.
            QiniuTokenResponse response = new Gson().fromJson(json, new TypeToken<QiniuTokenResponse>() {
            }.getType());
            return response;
        } catch (IOException e) {
            // Only IOException is caught. In that case the stack trace is printed and null is
            // returned, so callers must treat null as a failed request. A Gson parse error is a
            // runtime exception and reaches the caller instead.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 修改book
     *
     * @param userId
     * @param bookId
     * @param book
     * @param mdResCallBack
     */
    public static void modiBook(int userId, int bookId, String book, final OkHttpClientManager.ResultCallback<ErrResponse> mdResCallBack) {
        // The book string is sent as given under "book", with no encoding or validation here. The
        // caller receives an ErrResponse through its own ResultCallback.
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        requestMap.put("userId", userId + "");
        requestMap.put("bookId", bookId + "");
        requestMap.put("book", book);
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/modibook", new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }

    /**
     * 查询完整的书
     *
     * @param userId
     * @param bookId
     * @param mdResCallBack
     */
    public static void selectBook(int userId, int bookId, final OkHttpClientManager.ResultCallback<BookResponse> mdResCallBack) {
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        // The userId sent is read from UserDataManeger's current user info. Because getUserInfo()
        // is dereferenced directly, this call needs user info to be present or it throws a
        // NullPointerException.
        requestMap.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        requestMap.put("bookId", bookId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/selectBookById", new OkHttpClientManager.ResultCallback<BookResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }

    /**
     * 查询分享的书籍
     *
     * @param userId
     * @param bookId
     * @param mdResCallBack
     */
    public static void selectShareBookById(int userId, String bookId, final OkHttpClientManager.ResultCallback<BookWithTextResponse> mdResCallBack) {
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        // As in selectBook, the user id comes from UserDataManeger rather than from the method's
        // arguments.
        requestMap.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        // bookId is a String here, and appending "" to a null reference yields the text "null", so
        // a null id is sent as that word.
        requestMap.put("bookId", bookId + "");
        // The constant "1" is sent as "type" on every call; no caller can change it.
        requestMap.put("type", "1");
        // This endpoint lies directly under the service path, not under app or pub like the
        // others.
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/selectShareBookById", new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);

    }

    /**
     * 转发书籍
     *
     * @param bookId
     * @param mdResCallBack
     */
    public static void forwardBook(int bookId, final OkHttpClientManager.ResultCallback<BookResponse> mdResCallBack) {
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        // The forwarding request identifies the user from UserDataManeger, so it follows the same
        // non-null user-info precondition as selectBook.
        requestMap.put("userId", UserDataManeger.getInstance().getUserInfo().getUserId() + "");
        requestMap.put("bookId", bookId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/pub/forwardBook", new OkHttpClientManager.ResultCallback<BookResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }

    /**
     * 下单接口
     */
    public static void makeOrderByBookId(MakeOrderRequest makeOrderRequest, final OkHttpClientManager.ResultCallback<MakeOrderResponse> mdResCallBack) {
        // Every order field is read from the MakeOrderRequest object and converted to text with +
        // "", so the object must be fully filled before this call.
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        requestMap.put("userId", makeOrderRequest.getUserId() + "");
        requestMap.put("bookId", makeOrderRequest.getBookId() + "");
        requestMap.put("number", makeOrderRequest.getNumber() + "");
        requestMap.put("printingId", makeOrderRequest.getPrintingId() + "");
        requestMap.put("payType", makeOrderRequest.getPayType() + "");
        requestMap.put("addressId", makeOrderRequest.getAddressId() + "");
        // A coupon id of 0 is treated as absent. For example, couponId 0 leaves the key out of the
        // request, while 15 sends couponId=15.
        if (makeOrderRequest.getCouponId() != 0) {
            requestMap.put("couponId", makeOrderRequest.getCouponId() + "");
        }
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/makeOrderByBookId", new OkHttpClientManager.ResultCallback<MakeOrderResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(MakeOrderResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }

    /**
     * 修改书名
     *
     * @param userId
     * @param bookId
     * @param bookName
     * @param mdResCallBack
     */
    public static void modiBookName(int userId, int bookId, String bookName, final OkHttpClientManager.ResultCallback<ErrResponse> mdResCallBack) {
        // This renames a book using the userId passed in, not the one stored in UserDataManeger.
        MDBasicRequestMap requestMap = new MDBasicRequestMap();
        requestMap.put("userId", userId + "");
        requestMap.put("bookId", bookId + "");
        // bookName is put as given. A null name is stored in the map as null rather than as text.
        requestMap.put("bookName", bookName);
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/modibookname", new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, requestMap);
    }


    /**
     * 分享书籍
     *
     * @param bookId
     * @param content
     * @param mdResCallBack
     */
    public static void shareBook(int bookId, String content, final OkHttpClientManager.ResultCallback<ErrResponse> mdResCallBack) {
        // The share request carries the book id and the free text content. Any user identification
        // comes from what MDUserIdMap supplies.
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        mdUserIdMap.put("bookId", bookId + "");
        mdUserIdMap.put("content", content);
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/shareBook", new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 分享书籍(同步方法)
     *
     * @param bookId
     * @param content
     * @return 服务端返回的code, 网络异常时为1
     */
    public static int shareBookSync(int bookId, String content) {
        // This builds the same request as shareBook but posts it synchronously, so the caller gets
        // an int code instead of a callback.
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        mdUserIdMap.put("bookId", bookId + "");
        mdUserIdMap.put("content", content);
        try {
            // This post holds the calling thread until the server replies or an IOException is
            // thrown.
            String json = OkHttpClientManager.getInstance()._postAsResponse("http://www.photobook.example/service/app/shareBook", mdUserIdMap);
            ErrResponse response = new Gson().fromJson(json, new TypeToken<ErrResponse>() {
            }.getType());
            // Only the code field of the parsed ErrResponse is passed back; any message it carries
            // is dropped.
            return response.getCode();
        } catch (IOException e) {
            // On an IOException, control falls through to the final return, so the method yields 1
            // as stated in its doc comment.
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 分享书籍(集合)
     *
     * @param dynamicsJsonStr
     * @param mdResCallBack
     */
    public static void shareBooks(String dynamicsJsonStr, final OkHttpClientManager.ResultCallback<ErrResponse> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The whole collection goes as one pre-built JSON string under "dynamicsJsonStr", and the
        // caller is responsible for its format.
        mdUserIdMap.put("dynamicsJsonStr", dynamicsJsonStr);
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/shareBooks", new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 删除书籍
     *
     * @param bookId
     * @param mdResCallBack
     */
    public static void deleteBook(int bookId, final OkHttpClientManager.ResultCallback<ErrResponse> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // Only the book id is added; deletion uses the same ErrResponse relay as the other modify
        // calls.
        mdUserIdMap.put("bookId", bookId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/deletebook", new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 获取书籍印刷类型
     *
     * @param bookTypeId
     * @param mdResCallBack
     */
    public static void getPrintingList(int bookTypeId, final OkHttpClientManager.ResultCallback<BookTypePrintingResponse> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The argument named bookTypeId is sent under the key "bookType", matching the key used by
        // getAllTemplate.
        mdUserIdMap.put("bookType", bookTypeId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getPrintingList", new OkHttpClientManager.ResultCallback<BookTypePrintingResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookTypePrintingResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 获取书籍的价格
     *
     * @param bookId
     * @param printingId
     * @param mdResCallBack
     */
    public static void getBookPrice(int bookId, int printingId, final OkHttpClientManager.ResultCallback<BookPriceResponse> mdResCallBack) {
        MDUserIdMap mdUserIdMap = new MDUserIdMap();
        // The price is asked for one book with one printing option, both as decimal text. The
        // BookPriceResponse goes back to the caller unchanged.
        mdUserIdMap.put("bookId", bookId + "");
        mdUserIdMap.put("printingId", printingId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getBookPrice", new OkHttpClientManager.ResultCallback<BookPriceResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookPriceResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, mdUserIdMap);
    }

    /**
     * 获取订单的支付信息
     *
     * @param timePrintsOrderId
     * @param mdResCallBack
     */
    public static void getPayInfoByOrderId(int userId, int timePrintsOrderId, int payType, final OkHttpClientManager.ResultCallback<PayInfoResponse> mdResCallBack) {

        // A plain HashMap is used here, so the request body holds exactly the four entries put
        // below.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId + "");
        // The order id produced by makeOrderByBookId is sent under the key "timePrintsOrderId".
        map.put("timePrintsOrderId", timePrintsOrderId + "");
        map.put("payType", payType + "");
        // The platform marker is fixed to "Android" on every call.
        map.put("plat", "Android");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getPayInfoByOrderId", new OkHttpClientManager.ResultCallback<PayInfoResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(PayInfoResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 设置书籍是否公开
     *
     * @param bookId
     */
    public static void setBookIsPublish(int bookId, boolean isPublic, final OkHttpClientManager.ResultCallback<BaseResponse> mdResCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        // The user id comes from UserDataManeger's stored user info, which must be non-null at
        // call time.
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        map.put("bookId", bookId + "");
        // Concatenating the boolean gives the literal text "true" or "false".
        map.put("isPublic", isPublic + "");

        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/setBookIsPublic", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取工艺的详细信息
     *
     * @param techniqueId
     */
    public static void getCraftDetail(int techniqueId, final OkHttpClientManager.ResultCallback<CraftDetailResponse> mdResCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        // Like setBookIsPublish, this reads the user id from UserDataManeger, so the same non-null
        // user-info requirement applies.
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        map.put("techniqueId", techniqueId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/technique/detail", new OkHttpClientManager.ResultCallback<CraftDetailResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(CraftDetailResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取工艺的价格列表
     *
     * @param techniqueId
     */
    public static void getCraftListPrice(int techniqueId, final OkHttpClientManager.ResultCallback<CraftDetailPrice> mdResCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        // The parameters are the same as in getCraftDetail, but the endpoint differs and the
        // response is parsed into a CraftDetailPrice list holder.
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        map.put("techniqueId", techniqueId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/outprice/listallprice", new OkHttpClientManager.ResultCallback<CraftDetailPrice>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(CraftDetailPrice response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 获取书籍的照片列表
     *
     * @param bookId
     */
    public static void getBookImgList(int bookId, final OkHttpClientManager.ResultCallback<BookPhoto> mdResCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        // The book's photo list is requested with the stored user id and the given book id, and
        // the result is delivered as a BookPhoto.
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        map.put("bookId", bookId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/getBookImgList", new OkHttpClientManager.ResultCallback<BookPhoto>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(BookPhoto response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

    /**
     * 转换书籍工艺
     *
     * @param bookTypeId
     */
    public static void covertTechnique(int bookTypeId, final OkHttpClientManager.ResultCallback<CreateNewBookResponse> mdResCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", "" + UserDataManeger.getInstance().getUserInfo().getUserId());
        // The target book type goes under "bookTypeId", unlike getPrintingList, which uses
        // "bookType". The reply is typed CreateNewBookResponse.
        map.put("bookTypeId", bookTypeId + "");
        OkHttpClientManager.postAsyn("http://www.photobook.example/service/app/convertTechnique", new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                mdResCallBack.onError(e);
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                mdResCallBack.onResponse(response);
            }
        }, map);
    }

}

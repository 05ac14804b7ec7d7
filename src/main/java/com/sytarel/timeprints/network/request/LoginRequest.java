/*
 * Static helpers that post account actions (login, third-party login, registration, SMS and image
 * codes, password and phone changes, profile updates, logout and account removal) through
 * OkHttpClientManager.postAsyn, each to its own endpoint. Every method fills a string parameter
 * map and wraps the caller's callback in one that passes onError and onResponse straight through.
 * Password values are hashed with MD5.md5 before they go into a map. The four login methods also
 * set the "isLogin" preference to true whenever onResponse fires, whatever the response holds.
 * Methods for the signed-in user start from MDUserIdMap, or read the id from UserDataManeger, so
 * that the request carries userId.
 */
package com.sytarel.timeprints.network.request;

import android.text.TextUtils;

import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.BindPhoneResponse;
import com.sytarel.timeprints.network.response.CodeResponse;
import com.sytarel.timeprints.network.response.HeadQNResponse;
import com.sytarel.timeprints.network.response.LoginResponse;
import com.sytarel.timeprints.network.response.OTPCodeResponse;
import com.sytarel.timeprints.network.response.QQLoginResponse;
import com.sytarel.timeprints.network.response.RegistResponse;
import com.sytarel.timeprints.network.response.WeChatLoginResponse;
import com.sytarel.timeprints.network.response.WeiboLoginResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;
import com.sytarel.timeprints.okhttp.requestMap.MDUserIdRequestMap;
import com.sytarel.timeprints.utils.MD5;
import com.sytarel.timeprints.utils.MySharedpreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 登录请求
 */

public class LoginRequest {


    /**
     * Sends the phone number, the MD5 hash of the password, the device token and a fixed phoneType
     * of "android". The plain password is never put into the map.
     */
    public static void login(String phoneNo, String password, String deviceToken, final OkHttpClientManager.ResultCallback<LoginResponse> callBack) {
        Map<String,String> params = new HashMap<>();
        params.put("phoneNo",phoneNo);
        // regist, resetPSW and changePWD hash their password values with the same MD5.md5 call, so
        // every password field reaches the server in one form.
        params.put("password", MD5.md5(password));
        params.put("deviceToken",deviceToken);
        params.put("phoneType","android");
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/login", new OkHttpClientManager.ResultCallback<LoginResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(LoginResponse response) {
                // The flag is set before the caller's callback runs, so code inside that callback
                // already reads isLogin as true. The login variants below set it only after the
                // callback returns.
                MySharedpreferences.putBoolean("isLogin", true);
                callBack.onResponse(response);
            }
        }, params);
    }

    /*
        获取验证码
     */
    public static void code(String phoneNo,final OkHttpClientManager.ResultCallback<CodeResponse> callBack) {
        // Only phoneNo is sent for a plain SMS code. optCode posts to the same endpoint and also
        // sends the image code fields.
        Map<String,String> params = new HashMap<>();
        params.put("phoneNo",phoneNo);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/SMSCode", new OkHttpClientManager.ResultCallback<CodeResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(CodeResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    /**
     * Unlike resetPSW, this builds a plain HashMap, so no userId is sent; inviteCode is put in as
     * given.
     */
    public static void regist(String phoneNo,String code,String codeId,String password,String inviteCode, final OkHttpClientManager.ResultCallback<RegistResponse> callBack) {
        Map<String,String> params = new HashMap<>();
        params.put("phoneNo",phoneNo);
        params.put("code",code);
        params.put("password",MD5.md5(password));
        params.put("inviteCode",inviteCode);
        // A null codeId is sent as an empty string, so the codeId key is present in every
        // registration request.
        if(codeId == null){
            params.put("codeId","");
        }else {
            params.put("codeId",codeId);
        }
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/regist", new OkHttpClientManager.ResultCallback<RegistResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(RegistResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    public static void resetPSW(String phoneNo,String code,String codeId,String password, final OkHttpClientManager.ResultCallback<BaseResponse> callBack) {
        // Starting from MDUserIdMap adds the current user's id and reads UserDataManeger's user
        // info while the map is built.
        MDUserIdMap params = new MDUserIdMap();
        params.put("phoneNo",phoneNo);
        params.put("code",code);
        params.put("password",MD5.md5(password));
        params.put("codeId",codeId);

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/resetpwd", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    /**
     * The parameters come from the caller unchanged; this method adds nothing to them.
     */
    public static void qqLogin(Map<String, String> params, final OkHttpClientManager.ResultCallback<QQLoginResponse> callBack) {
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/qqlogin", new OkHttpClientManager.ResultCallback<QQLoginResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(QQLoginResponse response) {
                callBack.onResponse(response);
                // The order is reversed compared with login: the caller's onResponse runs while
                // isLogin still holds its earlier value, and the flag turns true only after that
                // callback returns.
                MySharedpreferences.putBoolean("isLogin", true);
            }
        }, params);
    }

    /**
     * Passes the caller's map through and sets isLogin after relaying the response, the same as
     * qqLogin.
     */
    public static void wechatLogin(Map<String, String> params, final OkHttpClientManager.ResultCallback<WeChatLoginResponse> callBack) {
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/wxlogin", new OkHttpClientManager.ResultCallback<WeChatLoginResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(WeChatLoginResponse response) {
                callBack.onResponse(response);
                MySharedpreferences.putBoolean("isLogin", true);
            }
        }, params);
    }

    /**
     * Passes the caller's map through and sets isLogin after relaying the response, the same as
     * qqLogin.
     */
    public static void weiboLogin(Map<String, String> params, final OkHttpClientManager.ResultCallback<WeiboLoginResponse> callBack) {
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/wblogin", new OkHttpClientManager.ResultCallback<WeiboLoginResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(WeiboLoginResponse response) {
                callBack.onResponse(response);
                MySharedpreferences.putBoolean("isLogin", true);
            }
        }, params);
    }

    //获取头像上传凭证
    public static void head(final MDBaseResponseCallBack<HeadQNResponse> callBack){
        // The result callback here is an MDBaseResponseCallBack rather than a ResultCallback, but
        // it is relayed the same way.
        MDUserIdMap params = new MDUserIdMap();
        // putAll copies every entry of MDUserIdRequestMap over the userId map. If a key is in both
        // maps, the MDUserIdRequestMap value wins.
        params.putAll(new MDUserIdRequestMap());
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/my/head/getQiNiuUpToken", new OkHttpClientManager.ResultCallback<HeadQNResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(HeadQNResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    public static void updateUserInfo(String name,int sex,String birthday,final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        MDUserIdMap params = new MDUserIdMap();
        // TextUtils.isEmpty is true for both null and "", so in either case the name key is left
        // out and no name field is sent.
        if(!TextUtils.isEmpty(name))
            params.put("name",name);
        // Sex is sent in every call as its decimal string; for example, 2 becomes "2".
        params.put("sex",""+sex);
        if(!TextUtils.isEmpty(birthday))
            params.put("birthday",birthday);

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/updateUserInfo", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }

    public static void logout(final OkHttpClientManager.ResultCallback<BaseResponse> callback) {
        // Only the userId from MDUserIdMap is sent. This method does not change the isLogin
        // preference.
        MDUserIdMap params = new MDUserIdMap();

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/logout", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }

    //更换手机号
    public static void changePhoneNo(String phoneNo,String code,String vcode_id,final OkHttpClientManager.ResultCallback<BaseResponse> callBack){
        // The caller's vcode_id is sent under the key "codeId".
        MDUserIdMap map = new MDUserIdMap();
        map.put("phoneNo",phoneNo);
        map.put("code",code);
        map.put("codeId",vcode_id);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/changePhoneNo", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    //申请更换手机号
    public static void applyChangePhoneNo(String phoneNo,String code,String vcode_id,final OkHttpClientManager.ResultCallback<BaseResponse> callBack){
        // This builds the same three fields as changePhoneNo but posts them to the apply endpoint.
        MDUserIdMap map = new MDUserIdMap();
        map.put("phoneNo",phoneNo);
        map.put("code",code);
        map.put("codeId",vcode_id);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/applyChangePhoneNo", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callBack.onResponse(response);
            }
        }, map);
    }

    public static void changePWD(String oldPassword, String password, final OkHttpClientManager.ResultCallback<BaseResponse> callback){
        MDUserIdMap params = new MDUserIdMap();
        // Both the old and the new password are hashed before sending, so the server compares
        // digests, not plain text.
        params.put("oldPassword",MD5.md5(oldPassword));
        params.put("password",MD5.md5(password));

        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/my/changePwd", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }

    /**
     * 获取图形验证码*/
    public static void otpCode(final OkHttpClientManager.ResultCallback<OTPCodeResponse> callback) {
        // Only the entries an MDBasicRequestMap holds on construction are sent; no user id or
        // other fields are added.
        MDBasicRequestMap params = new MDBasicRequestMap();
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/otpcode", new OkHttpClientManager.ResultCallback<OTPCodeResponse>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(OTPCodeResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }

    /**
     * This posts to the same SMS endpoint as code, adding the image code id and the text the user
     * typed.
     */
    public static void optCode(String phoneNo,int otpCodeId, String otpcode, final OkHttpClientManager.ResultCallback<CodeResponse> callBack){
        Map<String,String> params = new HashMap<>();
        params.put("phoneNo",phoneNo);
        // The int id is concatenated into a decimal string; for example, 37 becomes "37".
        params.put("otpcodeId",otpCodeId+"");
        params.put("otpcode",otpcode);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/SMSCode", new OkHttpClientManager.ResultCallback<CodeResponse>() {
            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
            @Override
            public void onResponse(CodeResponse response) {
                callBack.onResponse(response);
            }
        }, params);
    }

    /**
     * 绑定手机号
     */
    public static void bindPhone(String phoneNo,String code,String codeId,String inviteCode,final OkHttpClientManager.ResultCallback<BindPhoneResponse> callback){
        // The user record is read at call time. userId is added here by hand because this map is a
        // plain HashMap and not MDUserIdMap.
        User user = UserDataManeger.getInstance().getUserInfo();
        Map<String,String> params = new HashMap<>();
        params.put("userId",user.getUserId()+"");
        params.put("phoneNo",phoneNo);
        params.put("code",code);
        params.put("codeId",codeId);
        params.put("inviteCode",inviteCode);
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/bindPhone", new OkHttpClientManager.ResultCallback<BindPhoneResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BindPhoneResponse response) {
                callback.onResponse(response);
            }
        }, params);

    }

    //合并账号信息
    public static void mergeInfo(String phoneNo,int type,final OkHttpClientManager.ResultCallback<BaseResponse> callback){
        // The user id is read from UserDataManeger when the call is made, the same way as in
        // bindPhone.
        User user = UserDataManeger.getInstance().getUserInfo();
        Map<String,String> params = new HashMap<>();
        params.put("userId",user.getUserId()+"");
        params.put("phoneNo",phoneNo);
        // The type is sent as its decimal string; for example, 1 becomes "1".
        params.put("type",type+"");
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/mergeinfo", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }

    /*
        注销账号
     */
    public static void logOffUser(final OkHttpClientManager.ResultCallback<BaseResponse> callback){
        // Only the current user's id is sent; the isLogin preference is not changed here.
        MDUserIdMap params = new MDUserIdMap();
        OkHttpClientManager.postAsyn("http://api.memorybook.example/service/app/logOffUser", new OkHttpClientManager.ResultCallback<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                callback.onResponse(response);
            }
        }, params);
    }
}

/*
 * A single shared instance, created lazily under a class lock, that reads and writes the login
 * token, the rongyun token and the user record in shared preferences. The user is stored as Gson
 * JSON under "USERINFO". getUserInfo returns a new empty User when nothing is stored.
 */
package com.sytarel.timeprints;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sytarel.timeprints.utils.MySharedpreferences;

public class UserDataManeger {

    private UserDataManeger() {

    }

    private static final String TOKEN = "usertoken";
    private static final String USERINFO = "userInfo";
    private static UserDataManeger manager;

    public static UserDataManeger getInstance() {
        if (manager == null) {
            synchronized (UserDataManeger.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // still create only one instance.
                if (manager == null) {
                    manager = new UserDataManeger();
                }
            }
        }
        return manager;
    }

    /**
     * 保存最新用户token
     */
    public void saveUserToken(String token) {
        // Stored under the literal key "TOKEN", which getUserToken reads back.
        MySharedpreferences.putString("TOKEN", token);
    }

    /**
     * 获取用户token
     *
     * @return
     */
    public String getUserToken() {
        return MySharedpreferences.getString("TOKEN");
    }

    /**
     * 保存容云token
     */
    public void saveUserRongYunToken(String token) {
        MySharedpreferences.putString("rongyunToken", token);
    }

    /**
     * 获取容云token
     *
     * @return
     */
    public String getUserRongYunToken() {
        return MySharedpreferences.getString("rongyunToken");
    }

    /**
     * 保存最新用户信息
     */
    public void seveUserInfo(User user) {
        MySharedpreferences.putString("USERINFO", new Gson().toJson(user));
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public User getUserInfo() {
        User user = new User();
        Gson ga = new Gson();
        String json = MySharedpreferences.getString("USERINFO");
        if (!TextUtils.isEmpty(json)) {
            user = ga.fromJson(json, User.class);
        }
        return user;
    }

}

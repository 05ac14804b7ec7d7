package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of app/bindPhone. The three flags are 1 for yes: bind = the phone was attached to the
 * current account; otherwise user / phone say whether the third-party account and the phone's own
 * account hold data worth a warning before a merge.
 */
public class BindPhoneResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int bind;
        private int user;
        private int phone;

        public int getBind() {
            return bind;
        }

        public int getUser() {
            return user;
        }

        public int getPhone() {
            return phone;
        }
    }
}

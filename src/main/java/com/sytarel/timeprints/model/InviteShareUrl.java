/*
 * Wraps the invitation data the server returns: one ResultBean with title, subtitle and url
 * strings, read through getters and never changed here.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of app/invite/myshareurl: the title, subtitle and link of the user's invitation.
 */
public class InviteShareUrl extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String subtitle;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUrl() {
            return url;
        }
    }
}

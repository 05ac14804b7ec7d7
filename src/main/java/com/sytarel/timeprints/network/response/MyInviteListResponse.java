package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of the users the current user invited, with the reward earned for each.
 */
public class MyInviteListResponse extends BaseResponse {
    private boolean hasMore;
    private List<ResultBean> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        private String name;
        private String money;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}

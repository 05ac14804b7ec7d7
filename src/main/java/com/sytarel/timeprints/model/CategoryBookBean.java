/*
 * Wraps the list of book crafts the server returns, each ResultBean pairing a display name with
 * its description text. Only getters are offered, so values come solely from the parsed answer.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * Answer of pub/index/listtechnique: the book crafts with their name and description.
 */
public class CategoryBookBean extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String describe;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }
    }
}

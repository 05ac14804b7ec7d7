package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.Response.ErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of app/getBookImgList: the photos of a published book. The items travel as the "urls"
 * extra of the photo browser, so they are Serializable.
 */
public class BookPhoto extends BaseResponse {
    private List<ResultBean> imgList;

    // Same "err" object that BaseResponse holds, under the name the callers use.
    public ErrorModel getErr() {
        return getErrorModel();
    }

    public List<ResultBean> getImgList() {
        return imgList;
    }

    public static class ResultBean implements Serializable {
        private String imageId;
        private Url urls;

        public String getImageId() {
            return imageId;
        }

        public Url getUrls() {
            return urls;
        }
    }

    public static class Url implements Serializable {
        private String edit;

        public String getEdit() {
            return edit;
        }
    }
}

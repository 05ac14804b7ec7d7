package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * A Qiniu upload token. For a book photo the server also reserves the image record the upload
 * will fill (image.imageId).
 */
public class QiniuTokenResponse extends BaseResponse {
    private String token;
    private Image image;

    public String getToken() {
        return token;
    }

    public Image getImage() {
        return image;
    }

    public static class Image {
        private String imageId;

        public String getImageId() {
            return imageId;
        }
    }
}

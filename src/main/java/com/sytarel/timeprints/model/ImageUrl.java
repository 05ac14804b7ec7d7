/*
 * Serializable pair of strings, an image id and an upload token, with plain getters and setters.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;

public class ImageUrl implements Serializable {

    private String imageId;
    /**
     * The token is kept as an opaque string and is not checked or parsed here.
     */
    private String uploadToken;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}

package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A product picture: image is its URL from the server, type 2 marks the cover picture. Local
 * sample pictures are built from a drawable id (resouce) instead.
 */
public class ImageVo implements Serializable {
    private int type;
    private String image;
    private int resouce;

    public ImageVo(int resouce) {
        this.resouce = resouce;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getResouce() {
        return resouce;
    }
}

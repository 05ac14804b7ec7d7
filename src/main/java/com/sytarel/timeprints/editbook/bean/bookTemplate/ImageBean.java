package com.sytarel.timeprints.editbook.bean.bookTemplate;

import java.io.Serializable;

/**
 * The photo placed in a box of an uploaded page: the uploaded image's id, its offset (x, y) and
 * width in template units and its rotation. previewUrl is the rendered image the server returns.
 */
public class ImageBean implements Serializable {
    private String imageId;
    private int x;
    private int y;
    private int width;
    private int rotation;
    private String previewUrl;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}

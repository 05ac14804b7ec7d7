package com.sytarel.timeprints.editbook.bean.bookTemplate;

import java.io.Serializable;

/**
 * A photo frame of a template, in template units; on an uploaded page it carries its photo.
 */
public class ImageBox implements Serializable, Cloneable {
    private int x;
    private int y;
    private int width;
    private int height;
    private ImageBean image;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    // Shallow copy: a page gets its own box to put its photo in, the template's box stays empty.
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

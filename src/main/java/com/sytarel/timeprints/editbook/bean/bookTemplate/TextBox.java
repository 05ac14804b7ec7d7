package com.sytarel.timeprints.editbook.bean.bookTemplate;

import java.io.Serializable;

/**
 * A text frame of a template, in template units: font size (pt), the most characters and lines
 * it takes, its alignment ("left"/"center"/"right", "up"/"middle"/"down"); on an uploaded page
 * it carries the text.
 */
public class TextBox implements Serializable, Cloneable {
    private int x;
    private int y;
    private int width;
    private int height;
    private float pt;
    private int maxLength;
    private int maxLine;
    private String align;
    private String verticalAlign;
    private String content;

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

    public float getPt() {
        return pt;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // Shallow copy: a page gets its own box to put its text in, the template's box stays empty.
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

package com.sytarel.timeprints.editbook.bean.book;

import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;

import java.io.Serializable;

/**
 * The text the user put in a text frame, with the alignment chosen (null = the frame's own) and
 * the room the frame offers on screen (maxWidth / maxHeight in pixels).
 */
public class TextBeanData implements Serializable {
    private String content;
    private String align;
    private String verticalAlign;
    private int maxWidth;
    private int maxHeight;
    private TextBox textBox;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public TextBox getTextBox() {
        return textBox;
    }

    public void setTextBox(TextBox textBox) {
        this.textBox = textBox;
    }
}

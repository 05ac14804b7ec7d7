package com.sytarel.timeprints.editbook.bean.book;

import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a book as uploaded and as the server returns it: the template used, the kind of page
 * (type), its position among the inner pages (index), its size in template units, and its frames
 * filled with the photos and texts.
 */
public class Page implements Serializable {
    private int templateId;
    private int type;
    private int index;
    private int width;
    private int height;
    private List<ImageBox> imageBoxList;
    private List<TextBox> textBoxList;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<ImageBox> getImageBoxList() {
        return imageBoxList;
    }

    public void setImageBoxList(List<ImageBox> imageBoxList) {
        this.imageBoxList = imageBoxList;
    }

    public List<TextBox> getTextBoxList() {
        return textBoxList;
    }

    public void setTextBoxList(List<TextBox> textBoxList) {
        this.textBoxList = textBoxList;
    }
}

/*
 * Serializable holder for two image address strings, one for editing and one small version. The
 * accessors store and return them unchanged, so either may be null.
 */
package com.sytarel.timeprints.editbook.bean;

import java.io.Serializable;

/**
 * 图片预览,编辑地址
 */

public class UrlsBean implements Serializable{
    private String edit;
    private String small;
    public String getEdit() {
        return edit;
    }
    public void setEdit(String edit) {
        this.edit = edit;
    }
    public String getSmall() {
        return small;
    }
    public void setSmall(String small) {
        this.small = small;
    }
}

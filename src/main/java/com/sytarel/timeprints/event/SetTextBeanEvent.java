/*
 * Bundles a text bean with the page index and text index it belongs to. The one constructor sets
 * all three together, and setters can replace each one later.
 */
package com.sytarel.timeprints.event;

import com.sytarel.timeprints.editbook.bean.book.TextBeanData;

public class SetTextBeanEvent {
    private TextBeanData textBeanData;
    /**
     * Neither index is range-checked here, so the receiver must validate them against its pages
     * and text items.
     */
    private int pageIndex;
    private int txtIndex;

    public SetTextBeanEvent(TextBeanData textBeanData, int pageIndex, int txtIndex) {
        this.textBeanData = textBeanData;
        this.pageIndex = pageIndex;
        this.txtIndex = txtIndex;
    }

    public TextBeanData getTextBeanData() {
        return textBeanData;
    }

    public void setTextBeanData(TextBeanData textBeanData) {
        this.textBeanData = textBeanData;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTxtIndex() {
        return txtIndex;
    }

    public void setTxtIndex(int txtIndex) {
        this.txtIndex = txtIndex;
    }
}

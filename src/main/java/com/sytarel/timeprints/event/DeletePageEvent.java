/*
 * Holds one page tag string, given at construction or replaced through the setter, naming the page
 * a delete applies to.
 */
package com.sytarel.timeprints.event;

public class DeletePageEvent {
    private String pageTag;

    public DeletePageEvent(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}

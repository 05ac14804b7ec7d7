/*
 * Request map that keeps paging state and mirrors it into page and size string entries. The
 * defaults are not written when the map is built, so neither entry exists until a setter, nextPage
 * or resetToFirstPage runs.
 */
package com.sytarel.timeprints.okhttp.requestMap;

public class MDListRequestMap extends MDBasicRequestMap {
    private int pageNo = 1;
    private int size = 20;

    /**
     * Overwrites both entries each time, so after any mutator the map holds the latest page and
     * size together.
     */
    private void updateMap() {
        put("page", String.valueOf(pageNo));
        put("size", String.valueOf(size));
    }

    public void nextPage() {
        pageNo++;
        updateMap();
    }

    public void resetToFirstPage() {
        pageNo = 1;
        updateMap();
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
        updateMap();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        updateMap();
    }

}

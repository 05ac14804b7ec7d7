/*
 * Serializable model of a whole book that BookDataUtil.getBookData fills from a flat page list and
 * turns into JSON with Gson, so the field names become the JSON keys. The special pages (front
 * cover, spine, flaps, title page, colophon) each have their own field, while interior pages go in
 * pageList, and pageCount is set there to the interior count. Accessors store and return
 * references without checks or copies.
 */
package com.sytarel.timeprints.editbook.bean.book;

import java.io.Serializable;
import java.util.List;

/**
 * 书bean
 *
 */
public class Book implements Serializable {

    private Page frontCover;
    private int pageCount;
    private String name;
    private int bookId;
    private Page spine;
    private Page frontFlap;
    private Page titlePage;
    private Page backFlap;
    /**
     * Holds only the interior pages, each carrying the index that getBookData assigns starting
     * from 2.
     */
    private List<Page> pageList;

    /**
     * getBookData leaves this null when the colophon page has template id 0, and Gson then omits
     * it from the JSON; backFlap follows the same rule.
     */
    private Page colophon;

    private int dynamicId;

    public int getBookId() {
        return bookId;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public Page getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(Page frontCover) {
        this.frontCover = frontCover;
    }


    public Page getSpine() {
        return spine;
    }

    public void setSpine(Page spine) {
        this.spine = spine;
    }

    public Page getFrontFlap() {
        return frontFlap;
    }

    public void setFrontFlap(Page frontFlap) {
        this.frontFlap = frontFlap;
    }

    public Page getTitlePage() {
        return titlePage;
    }

    public void setTitlePage(Page titlePage) {
        this.titlePage = titlePage;
    }


    public List<Page> getPageList() {
        return pageList;
    }

    public void setPageList(List<Page> pageList) {
        this.pageList = pageList;
    }

    public Page getBackFlap() {
        return backFlap;
    }

    public void setBackFlap(Page backFlap) {
        this.backFlap = backFlap;
    }

    public Page getColophon() {
        return colophon;
    }

    public void setColophon(Page colophon) {
        this.colophon = colophon;
    }

}

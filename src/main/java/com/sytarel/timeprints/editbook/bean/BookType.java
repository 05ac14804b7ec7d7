/*
 * Plain serializable holder for one book format: each accessor reads or writes a single field
 * without checks, so nothing here keeps minPage at or below maxPage or derives booktypeId from
 * bookType.
 */
package com.sytarel.timeprints.editbook.bean;

import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTypePrinting;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * A book format (size) of a craft: its id, the page limits, the paper and the prices per
 * printing. Older data carries only bookType, newer data booktypeId (0 when absent), so callers
 * use booktypeId and fall back to bookType.
 */
public class BookType implements Serializable {
    /**
     * There is no setter for this field, so it keeps Java's default 0 unless filled some other
     * way, and that 0 is the signal to use bookType instead.
     */
    private int booktypeId;
    private int bookType;
    private String typeName;
    private String dimension;
    private String pic;
    private int width;
    private int height;
    /**
     * Page limits are stored as given; a 0 here may also just be the unset default, so callers
     * comparing against them should allow for that.
     */
    private int minPage;
    private int maxPage;
    private int paperThickness;
    private String paperName;
    private String introduce;
    private ImageBean image;
    private List<BookTypePrinting> printings;

    public int getBooktypeId() {
        return booktypeId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getPic() {
        return pic;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMinPage() {
        return minPage;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPaperThickness(int paperThickness) {
        this.paperThickness = paperThickness;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries changes
     * this format's printings; it is null when never set.
     */
    public List<BookTypePrinting> getPrintings() {
        return printings;
    }

    public void setPrintings(List<BookTypePrinting> printings) {
        this.printings = printings;
    }
}

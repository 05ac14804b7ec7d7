/*
 * Serializable shopping-cart entry that holds either a self-made picture book or a SKU product,
 * together with the quantity, unit price, selection flag and sharing state. Gson fills the fields,
 * with the JSON key "number" mapped onto count. Accessors are plain getters and setters with no
 * checks. The public techniqueLog field is typed as BookWithFrontCover.TechniqueLog, not as the
 * nested TechniqueLog class declared here.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import com.google.gson.annotations.SerializedName;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.model.SkuVoDetail;

import java.io.Serializable;

/**
 * @function 购物车
 */

public class ShoppingCart implements Serializable {

    private int id;
    private int shoppingCartId;
    private int printingId; //工艺id
    private String printingName; //工艺名称
    private int customizedStatus;
    private long userId;
    private int bookId; //绘本ID
    /**
     * Tells which of book and skuVoDetail applies; setting one never clears the other.
     */
    private int type; //1.自制绘本 2.普通商品
    //绘本
    private BookWithFrontCover book; //自编绘本
    private String createTime; //创建时间

    //商品
    private SkuVoDetail skuVoDetail;

    /**
     * The JSON key stays "number" even though the field and its getCount/setCount accessors use
     * "count".
     */
    @SerializedName("number")
    private int count;
    /**
     * A selection flag kept apart from isChecked, which records whether the entry is shared.
     */
    private boolean isSelect;
    /**
     * A single unit price; no total is worked out in this class.
     */
    private double unitPrice;
    /**
     * Written alongside isChecked; nothing here ties the two together.
     */
    private String shareContent;
    private boolean isChecked;//是否分享

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomizedStatus() {
        return customizedStatus;
    }

    public void setCustomizedStatus(int customizedStatus) {
        this.customizedStatus = customizedStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SkuVoDetail getSkuVoDetail() {
        return skuVoDetail;
    }

    public void setSkuVoDetail(SkuVoDetail skuVoDetail) {
        this.skuVoDetail = skuVoDetail;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public BookWithFrontCover getBook() {
        return book;
    }

    public void setBook(BookWithFrontCover book) {
        this.book = book;
    }

    public int getPrintingId() {
        return printingId;
    }

    public void setPrintingId(int printingId) {
        this.printingId = printingId;
    }

    public String getPrintingName() {
        return printingName;
    }

    public void setPrintingName(String printingName) {
        this.printingName = printingName;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Public and set directly rather than through accessors; it may be null if the JSON has no
     * such object.
     */
    public BookWithFrontCover.TechniqueLog techniqueLog;

    /**
     * Paper, technique, film and binding ids with their names, plus coverId and totelPager, all
     * public and with no behaviour. No field in this class uses this type.
     */
    public static class TechniqueLog implements Serializable {
        public int paperId;
        public String paperOutName;
        public int techniqueId;
        public String techniqueName;
        public int filmId;
        public String filmName;
        public int bindingId;
        public String bindingName;
        public int coverId;
        public int totelPager;
    }
}

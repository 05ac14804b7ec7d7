package com.sytarel.timeprints.editbook.bean.shoppingcart;

import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;

import java.io.Serializable;

/**
 * A cart line kept on the phone (preference "shopping_cart"): a local book, how many copies, the
 * price of one and whether it is ticked.
 */
public class LocalShoppingCart implements Serializable {
    private LocalAndUploadData data;
    private int number;
    private double unitPrice;
    private boolean isSelect;

    public LocalAndUploadData getData() {
        return data;
    }

    public int getNumber() {
        return number;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }
}

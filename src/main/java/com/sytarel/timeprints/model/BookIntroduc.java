/*
 * Carries the product cards a book-craft query returns, one BookInfo per size, read back through
 * getters with no logic of their own.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * Answer of app/listPricePicSize: the product cards of one book craft (one per size).
 */
public class BookIntroduc extends BaseResponse {
    private List<BookInfo> result;

    public List<BookInfo> getResult() {
        return result;
    }

    public static class BookInfo {
        private String pic;
        private String bookTypeName;
        private String size;
        /**
         * A string rather than a number, so callers must parse it before doing any arithmetic with
         * it.
         */
        private String price;

        public String getPic() {
            return pic;
        }

        public String getBookTypeName() {
            return bookTypeName;
        }

        public String getSize() {
            return size;
        }

        public String getPrice() {
            return price;
        }
    }
}

/*
 * Holds a list of BookTypePrinting entries. The field and its accessors keep the spelling
 * pringtingList, and under Gson's default naming that spelling is the key read.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTypePrinting;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class BookTypePrintingResponse extends BaseResponse {
    private List<BookTypePrinting> pringtingList;

    public List<BookTypePrinting> getPringtingList() {
        return pringtingList;
    }

    public void setPringtingList(List<BookTypePrinting> pringtingList) {
        this.pringtingList = pringtingList;
    }
}

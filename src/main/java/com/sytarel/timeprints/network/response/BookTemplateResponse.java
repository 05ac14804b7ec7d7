/*
 * Holds a list of BookTemplate entries on top of the BaseResponse fields. The getter returns the
 * stored list itself, so changes made by callers show up here.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class BookTemplateResponse extends BaseResponse {
    private List<BookTemplate> templateList;

    public List<BookTemplate> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<BookTemplate> templateList) {
        this.templateList = templateList;
    }
}

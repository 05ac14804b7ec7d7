/*
 * Response holding the express company list in result, which is read through a getter only.
 */
package com.sytarel.timeprints.network;

import com.sytarel.timeprints.model.ExpressCompany;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class ExpressCompanyListResponse extends BaseResponse {
    private List<ExpressCompany> result;

    public List<ExpressCompany> getResult() {
        return result;
    }
}

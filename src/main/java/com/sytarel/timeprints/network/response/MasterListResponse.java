/*
 * Wraps a single Masters object as result on top of the BaseResponse fields, with a plain getter
 * and setter.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Masters;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class MasterListResponse extends BaseResponse {
    private Masters result;

    public Masters getResult() {
        return result;
    }

    public void setResult(Masters result) {
        this.result = result;
    }

}

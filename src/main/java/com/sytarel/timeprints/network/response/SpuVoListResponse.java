/*
 * Holds a list of SpuVo entries under result on top of the BaseResponse fields. The list is null
 * until set.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.SpuVo;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class SpuVoListResponse extends BaseResponse {
    private List<SpuVo> result;

    public List<SpuVo> getResult() {
        return result;
    }

    public void setResult(List<SpuVo> result) {
        this.result = result;
    }
}

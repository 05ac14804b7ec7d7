/*
 * Holds a list of Master entries in the package-private field reslut. The accessors keep that
 * spelling, and Gson's default naming would use it as the key.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Master;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class MasterTypeResponse extends BaseResponse {
    List<Master> reslut;

    public List<Master> getReslut() {
        return reslut;
    }

    public void setReslut(List<Master> reslut) {
        this.reslut = reslut;
    }
}

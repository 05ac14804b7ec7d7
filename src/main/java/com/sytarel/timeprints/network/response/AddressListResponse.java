/*
 * Response holding the address list in addressList, which is read through a getter only.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class AddressListResponse extends BaseResponse {
    private List<Address> addressList;

    public List<Address> getAddressList() {
        return addressList;
    }
}

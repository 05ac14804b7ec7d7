package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of app/getCustomerServiceInfo (no field is read).
 */
public class HelpResponse extends BaseResponse {
}

package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of app/getBookPrice (no field is read).
 */
public class BookPriceResponse extends BaseResponse {
}

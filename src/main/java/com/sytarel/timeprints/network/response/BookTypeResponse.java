package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of app/getBookTypeList (no field is read).
 */
public class BookTypeResponse extends BaseResponse {
}

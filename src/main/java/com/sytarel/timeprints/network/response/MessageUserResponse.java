package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of the old chat look-ups getHeadAndNameByUserId / publishPrivate (no field is read).
 */
public class MessageUserResponse extends BaseResponse {
}

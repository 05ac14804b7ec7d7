/*
 * Response type that adds a single public doc string to the fields inherited from BaseResponse.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class DocInfoBean extends BaseResponse {

    public String doc;

}

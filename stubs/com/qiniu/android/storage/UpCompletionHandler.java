// Stand-in for the Qiniu Android SDK's UpCompletionHandler (Qiniu's upload service cannot be had
// here): called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** key: the stored key; response: the server's JSON answer, null when there was none. */
    void complete(String key, ResponseInfo info, JSONObject response);
}

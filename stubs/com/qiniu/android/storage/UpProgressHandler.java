// Stand-in for the Qiniu Android SDK's UpProgressHandler (Qiniu's upload service cannot be had
// here): upload progress, called on the main thread.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** percent: 0.0 to 1.0 of the request body sent. */
    void progress(String key, double percent);
}

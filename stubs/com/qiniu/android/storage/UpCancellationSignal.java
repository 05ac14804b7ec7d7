// Stand-in for the Qiniu Android SDK's UpCancellationSignal (Qiniu's upload service cannot be had
// here): polled during an upload; true stops it with a "cancelled" ResponseInfo.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}

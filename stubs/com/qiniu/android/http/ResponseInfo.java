// Stand-in for the Qiniu Android SDK's ResponseInfo (Qiniu's upload service cannot be had here):
// the outcome of one upload. statusCode is the HTTP status, or a negative code when no HTTP answer
// was had.
package com.qiniu.android.http;

public final class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int FileError = -3;
    public static final int InvalidArgument = -4;

    public final int statusCode;
    /** null when the upload succeeded. */
    public final String error;
    public final String host;
    /** Milliseconds from the start of the upload to the answer. */
    public final long duration;

    public ResponseInfo(int statusCode, String error, String host, long duration) {
        this.statusCode = statusCode;
        this.error = error;
        this.host = host;
        this.duration = duration;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status " + statusCode + ", error " + error + ", host " + host
                + ", duration " + duration + " ms}";
    }
}

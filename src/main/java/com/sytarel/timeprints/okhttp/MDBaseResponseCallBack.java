package com.sytarel.timeprints.okhttp;

/**
 * Callback handed to the request classes, which forward their ResultCallback to it. Both methods
 * run on the main thread.
 */
public abstract class MDBaseResponseCallBack<T> {

    public abstract void onError(Exception e);

    public abstract void onResponse(T response);
}

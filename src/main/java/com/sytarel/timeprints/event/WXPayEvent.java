package com.sytarel.timeprints.event;

/**
 * The outcome of a WeChat payment, posted when WeChat returns to the app.
 */
public class WXPayEvent {
    private final boolean success;

    public WXPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.sytarel.timeprints.model;

/**
 * EventBus event asking the main screen to refresh its message badge.
 */
public class MessageBus {
    private final String message;

    public MessageBus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

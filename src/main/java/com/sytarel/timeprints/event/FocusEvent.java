package com.sytarel.timeprints.event;

/**
 * Asks the page list to scroll to the page at index (e.g. the first page still without a
 * template).
 */
public class FocusEvent {
    private final int index;

    public FocusEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

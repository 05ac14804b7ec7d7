package com.sytarel.timeprints.event;

/**
 * Asks the photo picker to show its leave-or-stay dialog.
 */
public class NoOrYesEvent {
    private final boolean yes;

    public NoOrYesEvent(boolean yes) {
        this.yes = yes;
    }
}

package com.sytarel.timeprints;

/**
 * App-wide state shared between drag sources and drop targets.
 */
public class MDAppcofig {
    // What the drag in progress carries: 1 a photo from the pool strip, 2 a photo moved between
    // pages (long press on a page).
    public static int dragType;
}

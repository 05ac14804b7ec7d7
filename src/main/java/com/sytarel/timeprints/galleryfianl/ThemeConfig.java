package com.sytarel.timeprints.galleryfianl;

import java.io.Serializable;

/**
 * Look of the picker screens. The pickers of this app take their colours and icons from their own
 * layouts, so the only theme is {@link #DEFAULT}, which keeps those layouts as they are.
 */
public class ThemeConfig implements Serializable {

    public static final ThemeConfig DEFAULT = new ThemeConfig();

    private ThemeConfig() {
    }
}

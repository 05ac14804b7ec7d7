// Stand-in for the Qiniu Android SDK's FixedZone (Qiniu's upload service cannot be had here): a
// storage region, i.e. the upload host used when no timeprints.server is configured.
package com.qiniu.android.common;

public class FixedZone {
    /** East China, Qiniu's default region. */
    public static final FixedZone zone0 = new FixedZone("up.qiniup.com");

    private final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }

    public String getUpHost() {
        return upHost;
    }
}

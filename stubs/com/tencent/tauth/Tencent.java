// Stand-in for the QQ open SDK's Tencent class (not served on Maven Central): QQ itself cannot be
// reached here; this only keeps the privacy-permission flag the app sets.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    /** The user has accepted the privacy terms, so the SDK may collect device data. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}

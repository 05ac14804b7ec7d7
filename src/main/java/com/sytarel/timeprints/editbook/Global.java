/*
 * Holds one static Activity reference reachable from anywhere.
 */
package com.sytarel.timeprints.editbook;

import android.app.Activity;

public class Global {
	public static Activity mPhotoSelectActivity;
}

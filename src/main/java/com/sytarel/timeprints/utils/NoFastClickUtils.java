/*
 * Tells whether this call came within 500 ms of the previous one; every call, fast or not, records
 * its time.
 */
package com.sytarel.timeprints.utils;

public class NoFastClickUtils {
	private static long lastClickTime;
	private static int spaceTime = 500;
	public static boolean isFastClick(){
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if(timeD <= spaceTime){
			lastClickTime = time;
			return true;
		}
		lastClickTime = time;
		return false;
	}
}

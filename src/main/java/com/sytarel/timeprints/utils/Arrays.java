/*
 * Formats a float array as bracketed rows of three values, shaped for a 3x3 matrix.
 */
package com.sytarel.timeprints.utils;

public class Arrays {

    public static String arr2Json(float[] arr) {

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        // Nine values a to i give "[a  b  c] [d  e  f] [g  h  i]".
        for (int i = 1; i <= arr.length; i++) {
            if (i % 3 == 0) {
                if (i == 9) {
                    stringBuffer.append(arr[i - 1] + "]");
                } else {
                    stringBuffer.append(arr[i - 1] + "] [");
                }
            } else {
                stringBuffer.append(arr[i - 1] + "  ");
            }
        }
        return stringBuffer.toString();
    }
}

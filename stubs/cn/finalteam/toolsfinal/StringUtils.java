// Stand-in for the toolsfinal library's StringUtils (not served on Maven Central).
package cn.finalteam.toolsfinal;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** true for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The value rounded half-up to two decimals, always with two digits: 59.7 -> "59.70". */
    public static String transformationKeep2(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

package com.sytarel.timeprints.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern ZIP_CODE = Pattern.compile("\\d{6}");

    /** A mainland mobile number: 11 digits starting 13-19 (see StringUtils.isPhoneNum). */
    public static boolean isPhoneNum(String phone) {
        return phone != null && StringUtils.isPhoneNum(phone.trim());
    }

    /** A six-digit postal code. */
    public static boolean isZipCode(String zipCode) {
        return zipCode != null && ZIP_CODE.matcher(zipCode.trim()).matches();
    }
}

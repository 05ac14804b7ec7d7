/*
 * Static helpers for date text, input checks by regular expression and two-decimal number
 * formatting. Each check compiles its pattern on every call and uses matches(), so the whole
 * string must fit the pattern, not just a part of it.
 */
package com.sytarel.timeprints.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    //获取当前时间
    public static String getCurrentDate(String style) {
        SimpleDateFormat format = new SimpleDateFormat(style);
        // Formats in the "Hongkong" zone, while getDate and getTimeInterval use the device's
        // default zone.
        format.setTimeZone(TimeZone.getTimeZone("Hongkong"));
        return format.format(new Date());
    }

    //获取日期数据
    public static String getTimeInterval(String time, String style) {
        SimpleDateFormat format = new SimpleDateFormat(style);
        // A null time, or text that getDate cannot parse, yields an empty string rather than an
        // exception.
        Date date = time == null ? null : getDate(time);
        if (date == null) {
            return "";
        }
        return format.format(date);
    }

    //获取日期
    public static Date getDate(String dateString) {
        // When parsing, the single m and s still accept two-digit minutes and seconds. On failure
        // the stack trace is printed and null is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * &功能描述 匹配电话号码正则
     * @param mobile
     *
     * @return
     */
    public static boolean isPhoneNum(String mobile) {
        // Eleven digits: a 1, a digit from 3 to 9, then nine more; ten or twelve digits fail.
        String regular = "1[3-9][0-9]{9}";// 正则表达式
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }


    /**
     * 格式化保留两位小数
     *
     * @param price
     * @return
     */
    public static String transformationKeep2(double price) {
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP rounds that value: 2.5
        // gives "2.50", but 1.005 is stored just below itself and gives "1.00".
        BigDecimal b = new BigDecimal(price);
        String bigStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return bigStr;
    }

    /**
     * 格式化保留两位小数
     * 如果为0 返回0
     *
     * @param price
     * @return
     */
    public static String transformationKeep(double price) {
        // Zero, including -0.0, returns "0" instead of "0.00"; a tiny value such as 0.001 still
        // gives "0.00".
        if (price == 0) {
            return "0";
        }
        BigDecimal b = new BigDecimal(price);
        String bigStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return bigStr;
    }

    /**
     * 校验密码的正则表达式
     *
     * @param password 密码
     * @return
     */
    public static boolean isPassword(String password) {
        // Only ASCII letters and digits, 6 to 20 of them; any symbol or space fails.
        String regular = "[0-9a-zA-Z]{6,20}";
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * 功能描述 匹配身份证号
     *
     * @param certificate
     * @return
     */
    public static boolean isCertificate(String certificate) {
        // Eighteen characters: a non-zero digit, five digits, a year starting with a non-zero
        // digit, a month of 0 plus a digit or 10 to 12, a two-character day, three digits, then a
        // digit or a capital X.
        String regular = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(certificate);
        return m.matches();
    }

    /**
     * 功能描述 匹配邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        String regular = "^[a-zA-Z0-9#_~!$&‘()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 最多保留2位小数
     *
     * @param value
     * @return
     */
    public static String twoDecimal(double value) {
        // The pattern requires no integer digit and drops trailing zeros: 0.5 gives ".5", and
        // 1.256 gives "1.26" under the default HALF_EVEN rounding. The decimal separator follows
        // the default locale.
        DecimalFormat df = new DecimalFormat(".##");
        String format = df.format(value);
        return format;
    }
}

/*
 * Date helpers that produce Chinese-formatted strings. Two methods take the current time from the
 * Date header of an HTTP response and format it, one of them shifted a week ahead. The others
 * parse "yyyy-MM-dd HH:mm:ss" strings into milliseconds or into relative "ago" text. Failures are
 * printed and turned into an empty string or 0.
 */
package com.sytarel.timeprints.utils;

import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {


    /**
     * 获取网络时间
     */
    public static String getNetTime() {
        URL url = null;//取得资源对象
        try {
            // This is blocking network I/O, so on Android it must run off the main thread; any
            // failure gives an empty string.
            url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            // getDate returns 0 when the response has no Date header, which would then format as
            // the epoch.
            long ld = uc.getDate(); //取得网站日期时间
            return parseTime(ld);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAfterSevenNetTime() {
        URL url = null;//取得资源对象
        try {
            url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间
            Date date = new Date(ld);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar carries the month over, so 28 January becomes 4 February, and only the
            // month and day are returned.
            c.add(Calendar.DAY_OF_MONTH, 7);
            long afterSeven = c.getTimeInMillis();
            return parseTimeMD(afterSeven);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String parseTime(long time) {
        Date date = new Date(time);
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy'年'MM'月'dd'日'");
        return format.format(date);
    }

    private static String parseTimeMD(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MM'月'dd'日'");
        return format.format(date);
    }

    /**
     * Picks the largest unit whose whole count is nonzero, using 365-day years, 30-day months and
     * 7-day weeks. Example: 10 days ago gives 0 years and 0 months, then 1 week, so the result is
     * "1周前".
     */
    public static String getTime(String time) {
        try {
            if (TextUtils.isEmpty(time))
                return "";

            Date nowTime = new Date();
            Date oldTime;

            //用来表示时间的对象
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            oldTime = formatter.parse(time);


            long result = nowTime.getTime() - oldTime.getTime();//1.两个时间相减，获得相差的毫秒数
            int tempInt = (int) (result / (1000 * 60 * 60 * 24 * 365L));//用long计算，避免int溢出
            if (tempInt != 0)
                return tempInt + "年前";

            tempInt = (int) (result / (1000 * 60 * 60 * 24 * 30L));
            if (tempInt != 0)
                return tempInt + "月前";

            tempInt = (int) (result / (1000 * 60 * 60 * 24 * 7L));
            if (tempInt != 0)
                return tempInt + "周前";

            tempInt = (int) (result / (1000 * 60 * 60 * 24L));
            if (tempInt != 0)
                return tempInt + "天前";

            tempInt = (int) (result / (1000 * 60 * 60L));
            if (tempInt != 0)
                return tempInt + "小时前";
            // The product 60000 fits in int, unlike the larger spans above.
            tempInt = (int) (result / (1000 * 60));
            if (tempInt != 0)
                return tempInt + "分钟前";
            // Under a minute reads "刚刚".
            return "刚刚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 for null or unparseable input; otherwise returns the parsed instant in
     * milliseconds, read in the default time zone.
     */
    public static long getMillisecond(String time) {
        if (time == null)
            return 0;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(time.toString()));
            Date date = new Date(calendar.getTimeInMillis());
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses the absolute gap, so past and future times both read as "ago". An unparseable string
     * leaves the date at now, giving "0分钟前". Example: 26 hours gives "1天前", 90 minutes gives
     * "1小时前" and 30 minutes gives "30分钟前".
     */
    public String getTimeDifference(String time) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(time));
            date = new Date(calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date_from = date.getTime();
        long date_to = new Date().getTime();
        long date_count = date_to - date_from;
        long date_count_sign = date_count <= 0 ? -date_count : date_count;
        long days = date_count_sign / (1000 * 60 * 60 * 24);
        long hours = date_count_sign % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minus = date_count_sign % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
        String result =
                days > 0 ? String.valueOf(days) + "天前" : String.valueOf(hours) + "小时前";
        result = (days > 0 || hours > 0) ? result : String.valueOf(minus) + "分钟前";
        return result;
    }
}

/*
 * Formats the current time, a given Date or epoch milliseconds into fixed or caller-chosen
 * patterns, turns millisecond durations into clock-style text, parses strings into Date, and
 * builds lists of time-of-day slots. Each method creates its own SimpleDateFormat with the
 * device's default locale, so calls share no formatter state, need no order, and output follows
 * the current default locale.
 */
package com.kunminx.architecture.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述: 功能类：时间功能
 */
public class DateUtils {
    public static final String Y_POINT_M_POINT_D_HH_MM = "yyyy.MM.dd HH:mm";//时间格式 yyyy.MM.dd HH:mm

    /**
     * 获取年月日时间
     */
    public static String yyyyMMddDate() {
        // The Chinese characters are literal text inside the pattern, so only the year, month and
        // day fields change with the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String yyyyMMddTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String yyyyMMddHHmmssDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String yyyyMMddHHmmssTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String yyyyMMddHHmmssTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    public static String yyyyMMddHHmmTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(date);
    }

    public static String yyyyMMddTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }

    public static String yyyyMMTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String yyyyMMTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 获取时分秒时间
     */
    public static String hhmmssDate() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * The time is boxed and is unboxed to build the Date, so passing null throws
     * NullPointerException.
     */
    public static String hhmmTime(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }
    /**
     * 获取时分秒时间
     *
     * @return 00:00:00
     */
    public static String generateHHmmssTime(long mss) {
        // Milliseconds are cut down to whole seconds and then split, e.g. 3,725,000 ms gives 3725
        // s, which is 1 h 2 min 5 s and prints 01:02:05; under an hour only mm:ss is printed, e.g.
        // 125,000 ms gives 02:05, and hours are not wrapped at 24.
        int totalSeconds = (int) (mss / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static String generateHHmmTime(long mss) {
        int totalSeconds = (int) (mss / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // This uses the same split as generateHHmmssTime but drops the seconds, and under an hour
        // the hour field is the literal 00, e.g. 125,000 ms gives 00:02 and 3,725,000 ms gives
        // 01:02.
        return hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d", hours, minutes) : String.format(Locale.getDefault(), "00:%02d", minutes);
    }

    /**
     * 将字符串转为时间类型
     *
     * @param dateStr
     * @param dateFormat
     */
    public static Date strToDate(String dateStr, String dateFormat) {
        // The parse overload that takes a ParsePosition returns null instead of throwing when the
        // text does not match from index 0, so callers must check for null.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat,
                Locale.getDefault());
        return sdf.parse(dateStr, pos);
    }

    public static String mmddDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return formatter.format(new Date(time));
    }

    /**
     * formatStr can be any SimpleDateFormat pattern, such as Y_POINT_M_POINT_D_HH_MM; an invalid
     * pattern makes the constructor throw IllegalArgumentException.
     */
    public static String longToDate(long time, String formatStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr, Locale.getDefault());
        return formatter.format(new Date(time));
    }
    /**
     * startTime is an hour of the day, period is a length in hours, and stepTime is the number of
     * minutes between slots; the slot count drops any remainder, and a stepTime of 0 throws
     * ArithmeticException.
     */
    public static String[] getTimePeriod(int startTime, int period, int stepTime) {
        int totalcount = period * 60 / stepTime;
        String[] timeStr = new String[totalcount];
        for (int i = 0; i < totalcount; i++) {
            // For example, startTime 8, period 2 and stepTime 30 give 4 slots, 08:00, 08:30, 09:00
            // and 09:30; hours past 23 are not wrapped.
            int minuteOfDay = i * stepTime + startTime * 60;
            int currHour = minuteOfDay / 60;
            int currMin = minuteOfDay - currHour * 60;
            timeStr[i] = (currHour < 10 ? "0" + currHour:currHour+"") + ":" + (currMin < 10 ? "0" + currMin:currMin+"");
        }
        return timeStr;
    }

    public static String getDisplayHHmmDate(Date currentTime) {
        String hourMode = "12";
        String format;
        // With hourMode set, the 12-hour pattern with a trailing am/pm marker is used.
        if (!TextUtils.isEmpty(hourMode)) {
            format = "hh:mmaa";
        } else format = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String timeStr = sdf.format(currentTime);

        Log.e("[格式时间]", "currentTime:" + timeStr + "---format:" + hourMode);

        if (!TextUtils.isEmpty(hourMode)) {

            // In a Chinese locale the marker follows the time, as in 03:15下午, and this moves it to
            // the front to give 下午03:15; markers in other locales stay at the end.
            if (timeStr.contains("上午")) {

                timeStr = "上午" + timeStr.substring(0, timeStr.indexOf("上午"));
            } else if (timeStr.contains("下午")) {
                timeStr = "下午" + timeStr.substring(0, timeStr.indexOf("下午"));
            }

        }
        return timeStr;
    }



}

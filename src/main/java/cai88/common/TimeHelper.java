/*
 * Static helpers that parse and format dates and turn countdowns into display text. Three
 * SimpleDateFormat instances are static fields shared between calls, while commonStrToDate and
 * CommonDateToStr build a new formatter on each call. When a parse fails, the error is logged or
 * printed and the method returns the current time or an empty string instead of throwing.
 * getUTCStringToDate also stores its result in Common.systemDate. The countdown helpers use
 * different units: GetRemainTime, GetRemainTimeInChiness and
 * GetHallRecommendedSsqRemainTimeInChiness take seconds, while GetRemainTime4MaxHour takes
 * milliseconds.
 */
package cai88.common;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeHelper {
    /**
     * Used by stringToBaseTime and getBaseFormationTime, in the device's default time zone, unlike
     * CommonDateToStr.
     */
    private static SimpleDateFormat baseDateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFm1 = new SimpleDateFormat("yyyy/MM/dd");
    private static SimpleDateFormat dateFm2 = new SimpleDateFormat("yyyyMMdd");

    public static Date commonStrToDate(String dStr, String formatStr) {
        // The Date starts as the current time, so an unparseable string returns now rather than
        // null.
        Date date = new Date();
        SimpleDateFormat fm = new SimpleDateFormat(formatStr);
        try {
            date = fm.parse(dStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String CommonDateToStr(Date date, String formatStr) {
        SimpleDateFormat fm = new SimpleDateFormat(formatStr);//设置时区
        // Output is always rendered in GMT+8, whatever the device zone is.
        fm.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return fm.format(date);

    }

    public static Date stringToBaseTime(String dStr) {
        Date date = new Date();
        try {
            date = baseDateFm.parse(dStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String GetRemainTime(long remainTime) {
        // The input is in seconds; it is scaled to milliseconds here and divided back below.
        remainTime *= 1000;
        // Zero or negative time keeps this placeholder.
        String remainTimeStr = "获取中..";
        try { //天 + 小时:分:秒
            if (remainTime > 0) {
                long day = remainTime / 1000 / 60 / 60 / 24;
                long hour = remainTime / 1000 / 60 / 60 % 24;
                long minute = remainTime / 1000 / 60 % 60;
                long second = remainTime / 1000 % 60;

                // Days and hours are left out when they are zero, and hours are not padded, while
                // minutes and seconds are padded to two digits. So 90061 seconds gives 1天1:01:01
                // and 125 seconds gives 02:05.
                remainTimeStr = (day > 0 ? day + "天" : "") + (hour > 0 ? hour + ":" : "") + (minute >= 10 ? minute : ("0" + minute)) + ":"
                        + (second >= 10 ? second : ("0" + second)) + "";
            }
        } catch (Exception e) {
            Log.e("iws", "GetRemainTime e:" + e);
        }
        return remainTimeStr;
    }

    public static String GetRemainTime4MaxHour(long remainTime) {

        String remainTimeStr = "获取中..";
        try { //最大统计（小时） + 小时:分:秒
            if (remainTime > 0) {
                long day = remainTime / 1000 / 60 / 60 / 24;
                // Whole days are folded into the hour count, so 90061000 ms gives 25:01:01.
                long hour = (day * 24) + remainTime / 1000 / 60 / 60 % 24;
                long minute = remainTime / 1000 / 60 % 60;
                long second = remainTime / 1000 % 60;

                remainTimeStr = (hour > 0 ? hour + ":" : "") + (minute >= 10 ? minute : ("0" + minute)) + ":"
                        + (second >= 10 ? second : ("0" + second)) + "";
            }
        } catch (Exception e) {
            Log.e("iws", "GetRemainTime4MaxHour e:" + e);
        }
        return remainTimeStr;
    }

    public static String getBaseFormationTime(Date date) {
        String dateStr2 = baseDateFm.format(date);
        return dateStr2;
    }

    public static String getDaysOfWeek(String date) {
        String weekStr = "";
        try {
            Date date1 = dateFm1.parse(date); //"yyyy/MM/dd"

            // Date.getDay returns 0 for Sunday through 6 for Saturday, in the default time zone,
            // which matches the case labels. An unparseable string leaves weekStr empty.
            int wDay = date1.getDay();

            switch (wDay) {
                case 0:
                    weekStr = "星期日";
                    break;
                case 1:
                    weekStr = "星期一";
                    break;
                case 2:
                    weekStr = "星期二";
                    break;
                case 3:
                    weekStr = "星期三";
                    break;
                case 4:
                    weekStr = "星期四";
                    break;
                case 5:
                    weekStr = "星期五";
                    break;
                case 6:
                    weekStr = "星期六";
                    break;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return weekStr;
    }

    public static String getDaysOfWeek2(String date) {
        String weekStr = "";
        try {
            Date date1 = dateFm1.parse(date); //"yyyy/MM/dd"

            // Same mapping as getDaysOfWeek, but with the short 周 names.
            int wDay = date1.getDay();

            switch (wDay) {
                case 0:
                    weekStr = "周日";
                    break;
                case 1:
                    weekStr = "周一";
                    break;
                case 2:
                    weekStr = "周二";
                    break;
                case 3:
                    weekStr = "周三";
                    break;
                case 4:
                    weekStr = "周四";
                    break;
                case 5:
                    weekStr = "周五";
                    break;
                case 6:
                    weekStr = "周六";
                    break;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return weekStr;
    }

    public static Date getUTCStringToDate(String dateStr) {
        Date date = new Date();
        try {
            // Fields are read at fixed character positions, so the text needs at least 23
            // characters laid out as year, month, day, hour, minute, second and milliseconds; the
            // separator characters are not checked. Shorter or non-numeric text throws, the error
            // is logged, and the current time is returned.
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(5, 7);
            String day = dateStr.substring(8, 10);
            String hour = dateStr.substring(11, 13);
            String min = dateStr.substring(14, 16);
            String sec = dateStr.substring(17, 19);
            int msec = Integer.valueOf(dateStr.substring(20, 23));
            // Calendar months are zero-based, hence the minus one.
            Calendar cal = new GregorianCalendar(Integer.valueOf(year), Integer.valueOf(month) - 1,
                    Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(min), Integer.valueOf(sec));
            cal.set(Calendar.MILLISECOND, msec);
            cal.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            date = new Date(cal.getTimeInMillis());

            // Only a successful parse updates the shared Common.systemDate.
            Common.systemDate = date;

        } catch (Exception e) {
            Log.e("iws", "getUTCStringToDate e:" + e);
        }

        return date;
    }

    public static String GetRemainTimeInChiness(long remainTime, String remainTimeStr) {
        remainTime *= 1000;
        String remainTimeStrYuan = "获取中..";
        if (remainTime > 0) {
            try { //天 + 小时:分:秒
                long day = remainTime / 1000 / 60 / 60 / 24;
                long hour = remainTime / 1000 / 60 / 60 % 24;
                long minute = remainTime / 1000 / 60 % 60;
                long second = remainTime / 1000 % 60;

                // With an hour or more left, the caller's text is shown as it is. With less than
                // an hour left it becomes an mm:ss countdown, so 125 seconds gives "02:05 后开奖".
                if (day > 0 || hour > 0) {
                    remainTimeStrYuan = remainTimeStr;
                } else {
                    remainTimeStrYuan = (minute >= 10 ? minute : ("0" + minute)) + ":" + (second >= 10 ? second : ("0" + second)) + " 后开奖";
                }
            } catch (Exception e) {
                Log.e("iws", "GetRemainTime e:" + e);
            }
        }
        // Every result is wrapped in a grey font tag, including the placeholder for zero or
        // negative time.
        return "<font color=\"#898989\">" + remainTimeStrYuan + "</font>";
    }

    public static String GetHallRecommendedSsqRemainTimeInChiness(long remainTime, String remainTimeStr) {
        remainTime *= 1000;

        // Zero or negative time returns this empty string.
        String remainTimeStrYuan = "";
        if (remainTime > 0) {
            try { //天 + 小时:分:秒
                long day = remainTime / 1000 / 60 / 60 / 24;
                long hour = remainTime / 1000 / 60 / 60 % 24;

                try {
                    // The parse only tests whether remainTimeStr is numeric; non-numeric text is
                    // returned unchanged. A null remainTimeStr makes parseDouble throw
                    // NullPointerException, which the outer catch logs, leaving the result empty.
                    Double.parseDouble(remainTimeStr);
                    // numeric text: only today's draw is shown, otherwise empty
                    if (day <= 0 && hour <= 0) {
                        remainTimeStrYuan = "今天开奖";
                    }
                } catch (NumberFormatException nfe) {
                    remainTimeStrYuan = remainTimeStr;
                }
            } catch (Exception e) {
                Log.e("iws", "GetRemainTime e:" + e);
            }
        }
        return remainTimeStrYuan;
    }


}

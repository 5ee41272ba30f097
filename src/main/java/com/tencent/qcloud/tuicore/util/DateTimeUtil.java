package com.tencent.qcloud.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of a membership period: ms2Date(now) + " - " + toDay(periodLength) reads
 * "2024-05-01 - 2024-05-31" for a 30-day period.
 */
public class DateTimeUtil {
    private static final String PATTERN = "yyyy-MM-dd";

    public static String ms2Date(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The date that lies the given number of days after today.
     */
    public static String toDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return ms2Date(calendar.getTimeInMillis());
    }
}

/*
 * Formats millisecond timestamps as date strings and reports a file's last-modified date in
 * yyyy-MM-dd form.
 */
package app.util.file;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 获取时间工具类
 */
public class DateUtils {
    public static String formatDate(long date) {
        return formatDateWithPattern(date, "yyyy-MM-dd");
    }

    public static String fileDate(String file){
        File file1 = new File(file);
        // A path that does not exist yields the fixed string 1970-01-01.
        String date = "1970-01-01";
        if(file1.exists()){
            date = DateUtils.formatDate(file1.lastModified());
        }
        return date;
    }

    /**
     * 通过时间和传入的pattern获取规定格式的时间
     * @param timeStamp 时间戳
     * @param pattern 自定义的时间转换格式
     * @return 规定格式的时间字符串
     */
    public static String formatDateWithPattern(long timeStamp, String pattern) {
        // Creating a new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. The device's default time zone applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }
}

package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {

    /**
     * 格式化时长（毫秒转换为时分秒格式）
     *
     * @param duration 时长（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(long duration) {
        // Hours are shown from one hour up. Exactly 3600000 ms formats as "01:00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // GMT keeps the epoch at zero, so 90000 ms gives "01:30".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String minutesSeconds = formatter.format(new Date(duration));
        return duration >= 60 * 60 * 1000 ? String.format("%02d:%s", duration / (60 * 60 * 1000), minutesSeconds) : minutesSeconds;
    }
}

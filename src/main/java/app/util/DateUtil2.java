/*
 * Date helpers that build a new SimpleDateFormat on each call and show a wheel-style date or time
 * picker. formatDate and parseDate catch every exception and fall back to "" and null.
 * parseTimeMillis falls back to 0 only on ParseException. showDatePicker picks which wheels to
 * show from the same pattern string it later uses to format the chosen date.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.talrivan.chain.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil2 {

    /**
     * Any failure, such as a bad pattern or a null date, yields an empty string.
     */
    public static String formatDate(String formatStr, Date dateTime) {
        String datetime = "";
        try {
            SimpleDateFormat objFormat = new SimpleDateFormat(formatStr);
            datetime = objFormat.format(dateTime);
        } catch (Exception ex) {
            datetime = "";
        }
        return datetime;
    }

    /**
     * 获取当前时间日期
     *
     * @param type 格式
     */
    public static String getCurrentTime(String type) {
        // No exception is caught here, so an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        long millis = System.currentTimeMillis();

        return sdf.format(new Date(millis));


    }

    /**
     * 获取当前时间戳（按格式截取精度）
     *
     * @param type 格式
     */
    public static Long getCurrentTimestamp(String type) {
        // Formatting and then parsing back cuts the time to the pattern's precision: with
        // "yyyy-MM-dd" the result is local midnight today in milliseconds.
        String time = getCurrentTime(type);
        return parseTimeMillis(time, type);
    }

    public static String getToday() {
        String type = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        long millis = System.currentTimeMillis();
        return sdf.format(new Date(millis));
    }

    public static Date parseDate(String formatStr, String dateStr) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            // Any parse failure, including null inputs, returns null.
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    public static long parseTimeMillis(String s,String format){

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        long l = 0;
        try {
            // A ParseException is printed and the result stays 0.
            l = formatter.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }


    public static boolean isAfterDate(String s1, String s2){

        Date date1 = parseDate("yyyy-MM-dd", s1);
        Date date2 = parseDate("yyyy-MM-dd", s2);

        // Either string failing to parse as "yyyy-MM-dd" gives false.
        if (date1 == null || date2 == null) {
            return false;
        }
        // The comparison is strict, so identical dates return false.
        return date1.getTime() > date2.getTime();
    }

    /**
     * 获取当前日期之后达到对应月份的日期
     *
     * @return Date 之后的日期
     */
    public static String getDateAfterMonths(int interval) {
        Calendar ca = Calendar.getInstance();
        // Calendar clamps the day: the 31st plus one month becomes the last day of a 30-day month.
        // A negative interval moves backward.
        ca.add(Calendar.MONTH, interval);//取当前日期之后达到对应月份的日期

        return formatDate("yyyy-MM-dd", ca.getTime());
    }



    /**
     * 显示日期选择器
     */
    public static void showDatePicker(Context activity, boolean limitRange, String pattern,StringSelectListener stringListener, DateSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1 ten years back to January 1 ten years ahead, with month 0
        // meaning January in Calendar.
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 0, 1);

        com.bigkoo.pickerview.builder.TimePickerBuilder build = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity,
                (date, view) -> {

                    // An empty pattern makes the delivered string empty. A null pattern makes
                    // SimpleDateFormat throw, which formatDate catches, so the string is also
                    // empty.
                    String time = formatDate(pattern, date);
                    stringListener.onSelect(time);
                });
        // 选择器样式，默认显示年月日
        build.setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(-1)
                .setDividerColor(activity.getResources().getColor(R.color.colorEEE))
                .setCancelColor(activity.getResources().getColor(R.color.color999))
                .setSubmitColor(activity.getResources().getColor(R.color.colorAccent))
                .setTextColorCenter(activity.getResources().getColor(R.color.color333))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleSize(18)
                .setTitleText("")
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.0F)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(-3355444)
                .build();

        // The range and the wheel types are applied to the builder before the second build() call,
        // so the popup shown below picks them up.
        if (limitRange) {
            build.setRangDate(startDate, endDate);
        }

        // The six flags select the year, month, day, hour, minute and second wheels, in the same
        // order as the labels. An unmatched pattern keeps year-month-day.
        boolean[] typeArray = new boolean[]{true, true, true, false, false, false};
        // The emptiness check matters because switching on a null String would throw.
        if (!TextUtils.isEmpty(pattern)) {
            switch (pattern) {
                case "yyyy-MM-dd HH:mm":
                case "yyyy/MM/dd HH:mm":
                    typeArray = new boolean[]{true, true, true, true, true, false};
                    break;
                case "yyyy-MM-dd":
                case "yyyy/MM/dd":
                    typeArray = new boolean[]{true, true, true, false, false, false};
                    break;
                case "yyyy-MM":
                case "yyyy/MM":
                    typeArray = new boolean[]{true, true, false, false, false, false};
                    break;
                case "yyyy":
                    typeArray = new boolean[]{true, false, false, false, false, false};
                    break;
                case "HH":
                    typeArray = new boolean[]{false, false, false, true, false, false};
                    break;
                case "HH:mm":
                    typeArray = new boolean[]{false, false, false, true, true, false};
                    break;
            }
        }
        build.setType(typeArray);

        com.bigkoo.pickerview.view.BasePickerView popup = build.build();
        // The dismiss listener receives whatever object the picker passes on dismissal, not the
        // formatted selection.
        popup.setOnDismissListener(o -> {
            listener.onSelect(o);
        });
        // The top bar is restyled after build(), because the view exists only once the popup has
        // been built.
        popup.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.bg_order_filter_background);
        popup.show();
    }

    /**
     * Receives the chosen date already formatted with the caller's pattern.
     */
    public interface StringSelectListener {
        void onSelect(String time);
    }


    /**
     * Receives the object the picker passes when it is dismissed.
     */
    public interface DateSelectListener {
        void onSelect(Object o);
    }
}

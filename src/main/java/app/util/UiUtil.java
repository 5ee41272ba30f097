/*
 * Small UI helpers: forcing focus and the soft keyboard onto an EditText, throttling repeated
 * clicks against one shared timestamp, and showing a centered CustomToast.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.util.CustomToast;

public class UiUtil {
    public static void focusAndShowKeyboard(Activity context, EditText editText) {
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * Shared by isRapidClick and isFastClick, so a click accepted by either one restarts the
     * window for both.
     */
    public static long lastClickTime;
    public static boolean isRapidClick(long milliSecond) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The timestamp moves only when a click is accepted, so the window counts from the last
        // accepted click. With a 500 ms window, clicks at 0, 300 and 600 ms give false, true and
        // false.
        if (timeD < milliSecond) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * Making the field focusable in touch mode first lets requestFocus succeed on a field that had
     * been made non-focusable.
     */
    public static void enableFocusAndKeyboard(Activity context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showToast(Context context, String msg) {
        CustomToast toast = new CustomToast(context);//提示信息
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is centered on screen and shifted down by 100 pixels.
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }
}

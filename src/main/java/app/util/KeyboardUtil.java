package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class KeyboardUtil {
    private static final Map<View, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> LAYOUT_LISTENERS =
            new WeakHashMap<>();

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText must be attached to a window, because its window token selects the keyboard
        // to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the activity's window, whichever view has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Both calls get the keyboard's height in pixels: the height it takes when shown, and the
     * height it gave back when hidden.
     */
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    /**
     * Watches the visible part of the activity's window: when it shrinks by more than a fifth of
     * the window the keyboard counts as shown, when it grows back as hidden.
     */
    public static void register(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> previousRef = LAYOUT_LISTENERS.get(root);
        ViewTreeObserver.OnGlobalLayoutListener previous = previousRef == null ? null : previousRef.get();
        if (previous != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(previous);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                int threshold = root.getHeight() / 5;
                if (visibleHeight - height > threshold) {
                    listener.onKeyboardShown(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > threshold) {
                    listener.onKeyboardHidden(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LAYOUT_LISTENERS.put(root, new WeakReference<>(layoutListener));
    }

    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        register(activity, listener);
    }
}

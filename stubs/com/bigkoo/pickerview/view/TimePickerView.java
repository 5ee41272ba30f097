// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

/**
 * Wheels for the fields the type array asks for, under the caller's own layout or a bar with
 * cancel, title and submit. Shown in a dialog, or at the bottom of the activity's content.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    protected final PickerOptions options;
    private final FrameLayout container;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private FrameLayout overlay;
    private OnDismissListener dismissListener;
    private View clickView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        container = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColorWheel);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup wheelParent = content;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            int slotId = idNamed("timepicker");
            View slot = slotId != 0 ? custom.findViewById(slotId) : null;
            if (slot instanceof ViewGroup) {
                wheelParent = (ViewGroup) slot;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(topBar(context));
        }
        wheelParent.addView(wheels(context));

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(container);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(d -> notifyDismiss());
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (overlay == null && options.context instanceof Activity) {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            overlay = new FrameLayout(options.context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(v -> dismiss());
            container.setClickable(true);
            overlay.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(container);
            overlay = null;
            notifyDismiss();
        }
    }

    /** Reports the date the wheels show to the time-select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelDate().getTime(), clickView);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public View findViewById(int id) {
        return container.findViewById(id);
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    private View topBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        int barId = idNamed("rv_topbar");
        if (barId != 0) {
            bar.setId(barId);
        }
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = barText(context, options.textContentCancel, options.textColorCancel, 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.textContentConfirm, options.textColorConfirm, 16);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private View wheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        selected.setTimeInMillis(initial.getTimeInMillis());
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            // The platform NumberPicker stands in for the library's own drawn wheel, so
            // dividerColor and isCenterLabel are never read.
            NumberPicker wheel = new NumberPicker(context);
            // Month and day wheels always span 1 to 12 and 1 to 31, even in the start or end year;
            // the library narrows them there, but here an out-of-range pick is only clamped to the
            // nearest bound in wheelDate.
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            int field = FIELDS[i];
            wheel.setValue(selected.get(field) + (field == Calendar.MONTH ? 1 : 0));
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(field, newValue - (field == Calendar.MONTH ? 1 : 0));
                fitDay();
            });
            wheels[i] = wheel;
            row.addView(wheel);
            // Each label is a separate text view beside its wheel, shown at every position rather
            // than only at the centre item.
            TextView label = barText(context, options.labels[i], options.textColorCenter, options.textSizeContent);
            row.addView(label);
        }
        fitDay();
        // The visible-item count only sets the row height: 9 items × 1.6 spacing × 18sp text gives
        // about 259sp, however many values NumberPicker actually draws.
        int height = Math.round(options.itemsVisibleCount * options.lineSpacingMultiplier
                * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics()));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void fitDay() {
        NumberPicker day = wheels[2];
        int days = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day != null) {
            int value = Math.min(day.getValue(), days);
            day.setMaxValue(days);
            day.setValue(value);
            selected.set(Calendar.DAY_OF_MONTH, value);
        } else {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), days));
        }
    }

    private Calendar wheelDate() {
        Calendar date = (Calendar) selected.clone();
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        return date;
    }

    private int idNamed(String name) {
        Context context = options.context;
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private int dp(int value) {
        return Math.round(value * options.context.getResources().getDisplayMetrics().density);
    }
}

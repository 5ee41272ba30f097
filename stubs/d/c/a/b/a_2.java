// Stand-in for Android-PickerView's TimePickerBuilder under its obfuscated name d.c.a.b.a_2 (not served).
package d.c.a.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

import d.c.a.d.e_2;
import d.c.a.f.b_2;

public class a_2 extends TimePickerBuilder {

    public a_2(Context context, e_2 listener) {
        super(context, listener::a);
    }

    /** build. */
    public b_2 a() {
        return new b_2(options);
    }

    /** setType. */
    public a_2 t(boolean[] type) {
        setType(type);
        return this;
    }

    /** setLineSpacingMultiplier. */
    public a_2 l(float lineSpacingMultiplier) {
        setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    /** setLabel. */
    public a_2 j(String year, String month, String day, String hours, String mins, String seconds) {
        setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    /** setContentTextSize. */
    public a_2 f(int textSizeContent) {
        setContentTextSize(textSizeContent);
        return this;
    }

    /** setRangDate. */
    public a_2 m(Calendar startDate, Calendar endDate) {
        setRangDate(startDate, endDate);
        return this;
    }

    /** setDate. */
    public a_2 g(Calendar date) {
        setDate(date);
        return this;
    }

    /** isDialog. */
    public a_2 c(boolean isDialog) {
        isDialog(isDialog);
        return this;
    }

    /** setItemVisibleCount. */
    public a_2 i(int count) {
        setItemVisibleCount(count);
        return this;
    }

    /** setLayoutRes. */
    public a_2 k(int res, d.c.a.d.a_2 customListener) {
        setLayoutRes(res, customListener::a);
        return this;
    }

    /** Background colour of the title bar. */
    public a_2 h(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** Whether the wheels wrap around. */
    public a_2 b(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** Title text. */
    public a_2 s(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** Title text size. */
    public a_2 r(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** Submit text. */
    public a_2 o(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** Cancel text. */
    public a_2 e(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** Title text colour. */
    public a_2 p(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** Submit text colour. */
    public a_2 n(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** Cancel text colour. */
    public a_2 d(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** Background colour of the wheels. */
    public a_2 q(int color) {
        options.bgColorWheel = color;
        return this;
    }
}

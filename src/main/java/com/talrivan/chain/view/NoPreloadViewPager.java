/*
 * A ViewPager whose offscreen page limit can be set below the parent's usual minimum, by writing
 * the private limit field through reflection and then laying out pages again.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NoPreloadViewPager extends ViewPager {
    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // An unchanged value returns at once, avoiding a needless relayout. populate is invoked
        // after the write so pages outside the new limit are added or dropped immediately; any
        // reflection exception is printed and not rethrown.
        if (limit != getOffscreenPageLimit()) {
            try {
                // 绕过父类的最小值限制，直接写入字段并重新布局页面
                Class<?> cls = ViewPager.class;
                Field field = cls.getDeclaredField("mOffscreenPageLimit");
                field.setAccessible(true);
                field.setInt(this, limit);
                Method method = cls.getDeclaredMethod("populate");
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

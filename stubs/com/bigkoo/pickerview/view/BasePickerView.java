// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Bodiless here; the library's base class implements showing and dismissing itself.
 */
public abstract class BasePickerView {

    public abstract void show();

    public abstract void dismiss();

    public abstract View findViewById(int id);

    public abstract BasePickerView setOnDismissListener(OnDismissListener listener);
}

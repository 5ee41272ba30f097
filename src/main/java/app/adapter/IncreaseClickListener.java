/*
 * Handles a tap on a row's add icon by raising the quantity by one, saving it to the row's bean,
 * triggering the activity's price recalculation and scheduling an IncreaseCheckTask two seconds
 * later. Its public final fields carry the row's EditText, icons, bean and adapter for that task
 * to read.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;

public class IncreaseClickListener implements View.OnClickListener {
    public final EditText inputText;
    public final ImageView addIcon;
    public final ImageView delIcon;
    public final NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean;
    public final PriceIndicatorAdapter adapter;

    public IncreaseClickListener(PriceIndicatorAdapter adapter, EditText inputText, ImageView addIcon, ImageView delIcon, NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean) {
        this.adapter = adapter;
        this.inputText = inputText;
        this.addIcon = addIcon;
        this.delIcon = delIcon;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        int count = Integer.parseInt(PriceIndicatorAdapter.getInputText(inputText));
        // At maxValue the tap is ignored before any icon changes. This also keeps count + 1 within
        // int range.
        if (count >= adapter.maxValue) {
            return;
        }
        // These icons reflect the count before the increment. The setText below re-enters the
        // row's PriceTextWatcher, which updates them for the new value; for example, going from
        // 999999998 to 999999999 hides the add icon at once.
        if (count <= adapter.minValue) {
            addIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
            delIcon.setVisibility(View.INVISIBLE);
            addIcon.setVisibility(View.VISIBLE);
        } else if (count >= adapter.maxValue) {
            delIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            addIcon.setVisibility(View.INVISIBLE);
            delIcon.setVisibility(View.VISIBLE);
        } else {
            delIcon.setVisibility(View.VISIBLE);
            addIcon.setVisibility(View.VISIBLE);
            delIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            addIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
        }
        count += 1;
        inputText.setText(String.valueOf(count));
        inputText.setSelection(inputText.getText().length());
        // The bean holds the quantity as a string, read back through getInputText.
        bean.setNum(PriceIndicatorAdapter.getInputText(inputText));
        // The watcher's 200 ms check, posted by the setText above, is cancelled by the token
        // removal below. This leaves the 2000 ms IncreaseCheckTask as the row's only pending
        // check.
        PriceIndicatorAdapter.getActivity(adapter).recalcPrice();

        // 移除之前的延迟检查
        PriceIndicatorAdapter.getHandler(adapter).removeCallbacksAndMessages(inputText);
        // 延迟检查
        PriceIndicatorAdapter.getHandler(adapter).postAtTime(new IncreaseCheckTask(this), inputText, SystemClock.uptimeMillis() + 2000);
    }

}

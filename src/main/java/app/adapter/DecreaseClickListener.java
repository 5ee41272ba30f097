/*
 * Handles a tap on a row's delete icon by lowering the quantity by one, storing it in the row's
 * bean, asking the activity to recalculate the price and scheduling a DecreaseCheckTask. The
 * public final fields hold the row's views, bean and adapter, and the scheduled task reads them
 * back through this listener.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;

public class DecreaseClickListener implements View.OnClickListener {
    public final EditText inputText;
    public final ImageView addIcon;
    public final ImageView delIcon;
    public final NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean;
    public final PriceIndicatorAdapter adapter;

    public DecreaseClickListener(PriceIndicatorAdapter adapter, EditText inputText, ImageView addIcon, ImageView delIcon, NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean) {
        this.adapter = adapter;
        this.inputText = inputText;
        this.addIcon = addIcon;
        this.delIcon = delIcon;
        this.bean = bean;
    }

    public void onClick(View v) {
        // Empty text reads as "0", so a blank field counts as zero.
        int count = Integer.parseInt(PriceIndicatorAdapter.getInputText(inputText));
        // The icons are set from the count before the decrement. For example, going from 1 to 0
        // leaves both icons visible until the delayed check hides the delete icon.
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
        // At or below minValue nothing changes, so the count never drops under minValue.
        if (count <= adapter.minValue) {
            return;
        }
        count -= 1;
        // A result of 0 is written as an empty field, which the row's PriceTextWatcher skips.
        // getInputText then reports "0", so the bean still stores "0".
        inputText.setText(String.valueOf(count).equals("0") ? "" : String.valueOf(count));
        inputText.setSelection(inputText.getText().length());
        bean.setNum(PriceIndicatorAdapter.getInputText(inputText));
        // The setText above re-entered the watcher, which may have posted a 200 ms check under the
        // same token. The removal below cancels that check, so only the 500 ms DecreaseCheckTask
        // stays pending for the row.
        PriceIndicatorAdapter.getActivity(adapter).recalcPrice();

        // 移除之前的延迟检查
        PriceIndicatorAdapter.getHandler(adapter).removeCallbacksAndMessages(inputText);
        // 延迟检查
        PriceIndicatorAdapter.getHandler(adapter).postAtTime(new DecreaseCheckTask(this), inputText, SystemClock.uptimeMillis() + 500);
    }
}

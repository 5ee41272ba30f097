/*
 * Watches a quantity row's EditText. On each non-empty change it sets the add and delete icons
 * from the current value at once and debounces a PriceTextCheckTask 200 ms later, which performs
 * the correction and the bean update. The adapter attaches it in convert and keeps it as a view
 * tag so a later bind can remove it, and the click listeners' setText calls also pass through it.
 */
package app.adapter;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;

public class PriceTextWatcher implements TextWatcher {
    public final EditText inputText;
    public final ImageView addIcon;
    public final ImageView delIcon;
    public final NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean;
    public final PriceIndicatorAdapter adapter;

    public PriceTextWatcher(PriceIndicatorAdapter adapter, EditText inputText, ImageView addIcon, ImageView delIcon, NewPriceBean.DataBean.VipPrincingPackageInfoListBean bean) {
        this.adapter = adapter;
        this.inputText = inputText;
        this.addIcon = addIcon;
        this.delIcon = delIcon;
        this.bean = bean;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Typing 1, 2, 3 within 200 ms of each other leaves only the check posted after "123", because
     * each call removes the previous post under the same EditText token.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A blank field schedules nothing and leaves the icons and any pending check as they are,
        // as happens when a decrease to zero writes an empty string.
        if (inputText.getText().toString().equals("")) {
            return;
        }
        // A literal 0 takes the minimum state without parsing.
        if (PriceIndicatorAdapter.getInputText(inputText).equals("0")) {
            addIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
            delIcon.setVisibility(View.INVISIBLE);
            addIcon.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(PriceIndicatorAdapter.getInputText(inputText)) <= adapter.minValue) {
            addIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
            delIcon.setVisibility(View.INVISIBLE);
            addIcon.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(PriceIndicatorAdapter.getInputText(inputText)) >= adapter.maxValue) {
            delIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            addIcon.setVisibility(View.INVISIBLE);
            delIcon.setVisibility(View.VISIBLE);
        } else {
            delIcon.setVisibility(View.VISIBLE);
            addIcon.setVisibility(View.VISIBLE);
            delIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            addIcon.setImageDrawable(adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
        }

        // 移除之前的延迟检查
        PriceIndicatorAdapter.getHandler(adapter).removeCallbacksAndMessages(inputText);
        // 延迟检查
        PriceIndicatorAdapter.getHandler(adapter).postAtTime(new PriceTextCheckTask(this), inputText, SystemClock.uptimeMillis() + 200);
    }

    public void afterTextChanged(Editable s) {
    }
}

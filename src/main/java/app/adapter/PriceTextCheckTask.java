/*
 * Runs 200 ms after the latest text change on a quantity row and normalizes the typed value. It
 * strips leading zeros, clamps to the adapter's range, sets the icons, stores the result in the
 * row's bean and asks the activity to recalculate the price. Each setText it makes re-enters the
 * row's PriceTextWatcher, which queues one more pass; that pass finds nothing left to change, so
 * the cycle stops.
 */
package app.adapter;

import android.view.View;

import com.talrivan.chain.R;

// 价格文本输入校验
public class PriceTextCheckTask implements Runnable {
    private PriceTextWatcher listener;

    public PriceTextCheckTask(PriceTextWatcher listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only the cursor moves here; for a literal "0" it lands after the digit.
        if (PriceIndicatorAdapter.getInputText(listener.inputText).equals("0")) {
            listener.inputText.setSelection(1);
        }
        String input = PriceIndicatorAdapter.getInputText(listener.inputText);
        // Leading zeros are dropped by an int round trip, so "007" becomes "7". The length check
        // leaves a lone "0" alone.
        if (input.length() >= 2 && input.startsWith("0")) {
            int num = Integer.parseInt(input);
            listener.inputText.setText(num + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        }

        // The double parse lets values beyond int range compare against maxValue, after which they
        // are rewritten as "999999999".
        double val = Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText));
        if (val > listener.adapter.maxValue) {
            listener.inputText.setText(listener.adapter.maxValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        } else if (val < listener.adapter.minValue) {
            listener.inputText.setText(listener.adapter.minValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        }

        // Both reads see the same clamped text.
        double current = Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText));
        double now = Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText));

        // Any value under maxValue restores the add drawable before the three-way choice below.
        if (now < listener.adapter.maxValue) {
            listener.addIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
        }
        if (current <= listener.adapter.minValue) {
            listener.addIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
            listener.delIcon.setVisibility(View.INVISIBLE);
            listener.addIcon.setVisibility(View.VISIBLE);
            // Any text whose value is at or below minValue is normalized to the literal "0".
            if (!PriceIndicatorAdapter.getInputText(listener.inputText).equals("0")) {
                listener.inputText.setText("0");
            }
        } else if (current >= listener.adapter.maxValue) {
            listener.delIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            listener.addIcon.setVisibility(View.INVISIBLE);
            listener.delIcon.setVisibility(View.VISIBLE);
        } else {
            listener.delIcon.setVisibility(View.VISIBLE);
            listener.addIcon.setVisibility(View.VISIBLE);
            listener.delIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            listener.addIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
        }

        // The bean and price are updated only here, after normalization; the watcher itself never
        // writes to the bean.
        listener.bean.setNum(PriceIndicatorAdapter.getInputText(listener.inputText));
        PriceIndicatorAdapter.getActivity(listener.adapter).recalcPrice();
    }
}

/*
 * Runs 2000 ms after the latest increase click on a row, unless a newer post keyed on the same
 * EditText replaces it. It turns a zero reading into a literal "0", forces the value into
 * minValue..maxValue, and then shows or hides the add and delete icons to match. Every view and
 * range it touches comes through the IncreaseClickListener that scheduled it.
 */
package app.adapter;

import android.view.View;

import com.talrivan.chain.R;

public class IncreaseCheckTask implements Runnable {
    private IncreaseClickListener listener;

    public IncreaseCheckTask(IncreaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A blank field reads as "0" too, so this writes the digit back with the cursor after it.
        // Like any setText on the row, this passes through PriceTextWatcher and queues its check.
        if (PriceIndicatorAdapter.getInputText(listener.inputText).equals("0")) {
            listener.inputText.setText("0");
            listener.inputText.setSelection(1);
        }


        // A double parse lets oversized input compare without overflow. For example, 5000000000 is
        // replaced with "999999999", and a value under minValue 0 becomes "0".
        if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) > listener.adapter.maxValue) {
            listener.inputText.setText(listener.adapter.maxValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        } else if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) < listener.adapter.minValue) {
            listener.inputText.setText(listener.adapter.minValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        }

        // The same three-way icon rule used by the listeners and the watcher: only add at the
        // minimum, only delete at the maximum, and both in between.
        if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) <= listener.adapter.minValue) {
            listener.addIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
            listener.delIcon.setVisibility(View.INVISIBLE);
            listener.addIcon.setVisibility(View.VISIBLE);
        } else if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) >= listener.adapter.maxValue) {
            listener.delIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            listener.addIcon.setVisibility(View.INVISIBLE);
            listener.delIcon.setVisibility(View.VISIBLE);
        } else {
            listener.delIcon.setVisibility(View.VISIBLE);
            listener.addIcon.setVisibility(View.VISIBLE);

            listener.delIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_del));
            listener.addIcon.setImageDrawable(listener.adapter.getContext().getResources().getDrawable(R.drawable.icon_adds));
        }
    }
}

/*
 * Runs 500 ms after the latest decrease click on a row, unless another post for the same row's
 * EditText cancels it first. It rewrites a zero reading as a visible "0", clamps the value into
 * the adapter's minValue..maxValue range, and then sets the two icons from the settled value. It
 * reads every view, bean and range through the DecreaseClickListener that created it, so it always
 * works on the row that was clicked.
 */
package app.adapter;

import android.view.View;

import com.talrivan.chain.R;

public class DecreaseCheckTask implements Runnable {
    private DecreaseClickListener listener;

    public DecreaseCheckTask(DecreaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // An empty field also reads as "0" here, so this turns the blank left by decreasing to
        // zero into an explicit 0. The setText re-enters the row's PriceTextWatcher, which
        // schedules its own check.
        if (PriceIndicatorAdapter.getInputText(listener.inputText).equals("0")) {
            listener.inputText.setText("0");
            listener.inputText.setSelection(1);
        }
        // The text is parsed as a double so that digit strings beyond int range still compare. For
        // example, 1234567890 exceeds maxValue 999999999 and is rewritten as "999999999" with the
        // cursor at its end.
        if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) > listener.adapter.maxValue) {
            listener.inputText.setText(listener.adapter.maxValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        } else if (Double.parseDouble(PriceIndicatorAdapter.getInputText(listener.inputText)) < listener.adapter.minValue) {
            listener.inputText.setText(listener.adapter.minValue + "");
            listener.inputText.setSelection(listener.inputText.getText().length());
        }

        // Icon state follows the clamped value: at or below minValue only the add icon shows, at
        // or above maxValue only the delete icon shows, and otherwise both show.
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

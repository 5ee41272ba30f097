/*
 * setText keeps the uncut text and marks it unmeasured, and the next onLayout measures it once,
 * shortens it if needed and sets the shortened text under the cutting flag, so that text is not
 * taken as new.
 */
package com.talrivan.chain.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that cuts text longer than its lines (one line unless maxLines says otherwise) and
 * ends it with "...", keeping the spans of what stays, so clickable parts still work. After each
 * layout of new text the listener gets the text as shown.
 */
public class EllipsizeTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";

    public interface OnGetTextListener {
        void onGetText(String text);
    }

    private OnGetTextListener getTextListener;
    private CharSequence fullText;
    private boolean measured;
    /**
     * Set only while onLayout sets the shortened text, so setText leaves fullText as the uncut
     * original.
     */
    private boolean cutting;

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGetText(OnGetTextListener listener) {
        this.getTextListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!cutting) {
            fullText = text;
            measured = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        if (measured || layout == null || fullText == null) {
            return;
        }
        measured = true;
        // A non-positive value or Integer.MAX_VALUE means no limit was set, so one line is used;
        // with maxLines 3 the cut falls on the third line.
        int maxLines = getMaxLines() > 0 && getMaxLines() != Integer.MAX_VALUE ? getMaxLines() : 1;
        CharSequence shown = fullText;
        if (layout.getLineCount() > maxLines) {
            int lineStart = layout.getLineStart(maxLines - 1);
            int end = layout.getLineEnd(maxLines - 1);
            float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // Drops one character at a time from the end of the last kept line until that line
            // plus the ellipsis fits the text width; the line may shrink to nothing.
            while (end > lineStart && getPaint().measureText(fullText.subSequence(lineStart, end) + ELLIPSIS) > width) {
                end--;
            }
            shown = new SpannableStringBuilder(fullText.subSequence(0, end)).append(ELLIPSIS);
            cutting = true;
            setText(shown);
            cutting = false;
        }
        // Called whether or not the text was cut.
        if (getTextListener != null) {
            getTextListener.onGetText(shown.toString());
        }
    }
}

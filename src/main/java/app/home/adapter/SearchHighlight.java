package app.home.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * The search keyword coloured in a result title.
 */
final class SearchHighlight {
    private static final int COLOR = Color.parseColor("#FF0080E2");

    /**
     * Only the first case-sensitive occurrence is coloured; a null or empty keyword colours
     * nothing. A null text shows as "".
     */
    static SpannableString highlight(String text, String keyword) {
        SpannableString title = new SpannableString(text == null ? "" : text);
        if (text != null && keyword != null && !keyword.isEmpty()) {
            int start = text.indexOf(keyword);
            if (start >= 0) {
                title.setSpan(new ForegroundColorSpan(COLOR), start, start + keyword.length(), 0);
            }
        }
        return title;
    }
}

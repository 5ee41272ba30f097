package app.home.adapter;

import android.text.TextUtils;

/**
 * Detail lines of a search result row.
 */
final class SearchResultText {
    /** The non-empty parts joined by " | ". */
    static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(" | ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    /** "--" for a missing value. */
    static String orDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}

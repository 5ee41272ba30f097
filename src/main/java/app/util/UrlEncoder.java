package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A value made safe for a URL query, in UTF-8.
 */
public class UrlEncoder {
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

package app.util;

/**
 * File names and empty-string checks for paths.
 */
public class FileNameUtil {

    /**
     * The part after the last "/" (a query after "?" left out), e.g. "a.pdf" for
     * "https://host/files/a.pdf?x=1".
     */
    public static String getFileName(String path) {
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

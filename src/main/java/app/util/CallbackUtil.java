/*
 * Static entry point that takes a ResultCallback and an error message.
 */
package app.util;

public final class CallbackUtil {

    public static void deliverResult(final ResultCallback callback, String error) {
    }


}

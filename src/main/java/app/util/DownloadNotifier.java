/*
 * Holds one static progress hook whose body does nothing with its listener or value.
 */
package app.util;

public final class DownloadNotifier {
    public static void notifyDownloadProgress(DownloadUtil.DownloadListener listener, int i){
    }
}

/*
 * Downloads a URL to a file in two ways and reports through DownloadListener, posting every
 * callback to the main thread. downloadFile streams the body itself on a new thread into the app's
 * internal files directory, posting progress each time the whole percentage changes.
 * downloadWithManager enqueues the request with the system DownloadManager, targeting the public
 * Downloads directory, and records the task id in the static downloadId. It then polls the task's
 * status from a new thread every 500 ms until the download succeeds, fails or its row disappears.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {
    // 下载结果回调
    public interface DownloadListener {
        void onSuccess(File file); // 下载成功，返回文件对象
        void onProgress(int progress); // 下载进度（0-100）
        void onError(String errMsg); // 下载失败
    }

    /**
     * Shared by all callers: each downloadWithManager call overwrites it with the newest task id,
     * and it stays -1 until the first one.
     */
    public static long downloadId = -1; // 下载管理器任务ID

    /**
     * 下载URL文件到应用内部存储目录
     * @param context 上下文
     * @param url 下载链接
     * @param fileName 保存的文件名（如"api_result.png"）
     * @param listener 下载结果回调
     */
    public static void downloadFile(final Context context, final String url, final String fileName, final DownloadListener listener) {
        // 主线程Handler（用于回调）
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // 子线程下载（避免阻塞主线程）
        new Thread(() -> {
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;

            try {
                // 1. 创建URL连接
                URL downloadUrl = new URL(url);
                conn = (HttpURLConnection) downloadUrl.openConnection();
                // The timeout is 15000 ms for connecting and for each wait on a read, so a stalled
                // server ends in an exception that is reported through onError.
                conn.setConnectTimeout(15000); // 连接超时
                conn.setReadTimeout(15000); // 读取超时
                conn.connect();

                // 检查响应码
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // conn is assigned after its null initialization, so it is not effectively
                    // final; this copy lets the posted lambda use it. The return below still runs
                    // the finally block.
                    final HttpURLConnection failedConn = conn;
                    mainHandler.post(() -> {
                        try {
                            listener.onError("错误码：" + failedConn.getResponseCode());
                        } catch (IOException e) {
                            listener.onError(e.getMessage());
                        }
                    });
                    return;
                }

                // 2. 获取文件总大小（用于计算进度）
                int totalSize = conn.getContentLength();
                is = conn.getInputStream();

                // 3. 保存到内部存储路径
                File file = new File(context.getFilesDir(), fileName);
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download replaces it.
                fos = new FileOutputStream(file);

                byte[] buffer = new byte[4096];
                int len;
                long hasRead = 0; // 已读取字节数
                int lastProgress = 0; // 上次进度（避免频繁回调）

                // 4. 循环读取流并写入文件
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    hasRead += len;

                    // 计算当前进度（总大小未知时跳过）
                    if (totalSize > 0) {
                        // getContentLength gives -1 when the length is unknown or exceeds
                        // Integer.MAX_VALUE, and then no progress is posted. hasRead is a long, so
                        // 5,000 of 20,000 bytes gives 25. Since lastProgress starts at 0, 0% is
                        // never posted, and at most 100 progress posts are made.
                        int currentProgress = (int) (hasRead * 100 / totalSize);
                        if (currentProgress != lastProgress) {
                            lastProgress = currentProgress;
                            // 主线程回调进度
                            int finalCurrentProgress = currentProgress;
                            mainHandler.post(() -> listener.onProgress(finalCurrentProgress));
                        }
                    }
                }
                // Success is posted only after the last write is flushed; any exception on the
                // way, including a malformed URL, is posted instead as onError with the
                // exception's message, which can be null.
                fos.flush();

                // 5. 下载成功
                mainHandler.post(() -> listener.onSuccess(file));

            } catch (Exception e) {
                // 主线程回调错误
                mainHandler.post(() -> listener.onError(e.getMessage()));
            } finally {
                // 关闭流和连接
                try {
                    // Each close sits in its own try, so a failure closing the input stream still
                    // lets the output stream close and the connection disconnect.
                    if (is != null) is.close();
                } catch (Exception ignored) {}
                try {
                    if (fos != null) fos.close();
                } catch (Exception ignored) {}
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    /**
     * 使用系统下载管理器下载URL文件到公共下载目录
     * @param context 上下文
     * @param url 下载链接
     * @param fileName 文件名（如"api_result.png"）
     * @param listener 下载回调
     */
    public static void downloadWithManager(final Context context, final String url, final String fileName, final DownloadListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // 1. 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置保存路径（公共下载目录）
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner(); // 允许媒体扫描器扫描

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // 2. 开始下载
        final long id = downloadManager.enqueue(request);
        // Once enqueued, the system service runs the transfer and shows its notification while
        // running and after completion; this method returns as soon as the polling thread is
        // started.
        downloadId = id;

        // 3. 监听下载状态
        new Thread(() -> {
            DownloadManager.Query query = new DownloadManager.Query();
            boolean isDownloading = true;
            // The query matches only this call's id, so later calls that overwrite downloadId do
            // not change what this thread watches.
            query.setFilterById(id);
            while (isDownloading) {
                Cursor cursor = downloadManager.query(query);
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Any status other than successful or failed, such as pending, running or
                    // paused, goes to the progress branch, which posts a value on every poll even
                    // if it has not changed.
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    long downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    // 根据状态处理
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        isDownloading = false;
                        // The local URI is read into a String before the cursor is closed in
                        // finally, so the posted callback does not touch the cursor.
                        String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                        mainHandler.post(() -> listener.onSuccess(FileUtil.uriToFile(context,Uri.parse(localUri))));
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        isDownloading = false;
                        mainHandler.post(() -> listener.onError("下载失败"));
                    } else {
                        // 进行中回调进度
                        if (totalBytes > 0) {
                            // The byte counts are long, so the product cannot exceed the range
                            // even for files larger than Integer.MAX_VALUE bytes.
                            int progress = (int) (downloadedBytes * 100L / totalBytes);
                            mainHandler.post(() -> listener.onProgress(progress));
                        }
                    }
                } else {
                    // No row means the task is gone, for example after it was removed from the
                    // download list, and this is reported as a failure.
                    isDownloading = false;
                    mainHandler.post(() -> listener.onError("下载失败"));
                }
                } finally {
                    if (cursor != null) cursor.close();
                }
                try {
                    // The sleep also runs after the final pass, so the thread ends up to 500 ms
                    // after its last callback is posted.
                    Thread.sleep(500); // 每500ms查一次进度
                } catch (Exception ignored) {}
            }
        }).start();
    }
}

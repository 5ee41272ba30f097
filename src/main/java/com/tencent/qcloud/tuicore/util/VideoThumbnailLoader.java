/*
 * Loads video thumbnails on AsyncTask's thread pool through a singleton that holds an in-memory
 * cache. Each task checks the memory cache first, then a PNG file on external storage. Only then
 * does it extract a frame from the video, save it to disk and cache it in memory. The result,
 * which may be null, goes to a ThumbnailListener on the main thread.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.qcloud.tuicore.util.video.BitmapUtils;
import com.tencent.qcloud.tuicore.util.video.LruMemoryCache;
import com.tencent.qcloud.tuicore.util.video.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoThumbnailLoader {
    private static final String TAG = "VideoThumbnailLoader";

    private LruMemoryCache mMCache;

    private static Map<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * The key is the whole uri plus "_", e.g. "/v/clip.mp4" gives "/v/clip.mp4_", so each video
     * has its own entry.
     */
    private String getMemoryKey(String uri) {
        return uri + "_";
    }

    /**
     * Takes the last path segment and a hash of the whole uri, e.g. "/v/clip.mp4" becomes <external
     * storage>/msc/clip.mp4_<hash>_thumb.png, so videos of the same name keep their own files.
     */
    private String getFilepath(String uri) {
        // With no slash, lastIndexOf gives -1 and the whole uri is used as the name.
        int start = uri.lastIndexOf("/");
        int end = uri.length();
        String imagePath = uri.substring(start + 1, end);
        return Environment.getExternalStorageDirectory() + "/msc/" + imagePath + "_" + Integer.toHexString(uri.hashCode()) + "_thumb.png";
    }

    private VideoThumbnailLoader() {
        mMCache = new LruMemoryCache(160);
    }

    /**
     * Created eagerly at class load, so getIns returns this one instance and its cache.
     */
    private static VideoThumbnailLoader ins = new VideoThumbnailLoader();

    public static VideoThumbnailLoader getIns() {
        return ins;
    }

    public void display(String url, ImageView mImageView, int mWidth, int mHeight, ThumbnailListener thumbnailListener) {
        new ThumbnailLoadTask(url, mImageView, mWidth, mHeight, thumbnailListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {
        private String url;
        private ImageView iv;
        private int height, width;
        private ThumbnailListener thumbnailListener;

        public ThumbnailLoadTask(String url, ImageView iv, int width, int height, ThumbnailListener thumbnailListener) {
            this.url = url;
            this.iv = iv;
            this.width = width;
            this.height = height;
            this.thumbnailListener = thumbnailListener;

            // Tags the view with url on the caller's thread before the task runs; the listener
            // later gets the same url and view.
            iv.setTag(url);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap b = null;
            if (!TextUtils.isEmpty(url)) {
                String key = getMemoryKey(url);
                b = mMCache.get(key);
                // A recycled bitmap can no longer be drawn, so it is treated as a cache miss and
                // rebuilt.
                if (b == null || b.isRecycled()) {
                    File myCaptureFile = new File(getFilepath(url));
                    if (myCaptureFile.exists()) {
                        b = BitmapFactory.decodeFile(myCaptureFile.getPath());
                        // A file that exists but does not decode is regenerated and overwritten;
                        // here createFile just returns the existing file.
                        if (b == null) {
                            StorageUtils.createFile(getFilepath(url));
                            b = getVideoThumbnail(url, width, height, 3);
                            if (b != null) {
                                BitmapUtils.saveBitmapToFile(myCaptureFile, b, Bitmap.CompressFormat.PNG);
                            }
                        }
                    } else {
                        b = getVideoThumbnail(url, width, height, 3);
                        if (b != null) {
                            // saveBitmapToFile writes only to an existing file, so createFile must
                            // run first. If storage is not mounted, createFile returns null and
                            // the save is skipped, yet the bitmap is still returned and cached in
                            // memory.
                            StorageUtils.createFile(getFilepath(url));
                            BitmapUtils.saveBitmapToFile(myCaptureFile, b, Bitmap.CompressFormat.PNG);
                        }
                    }
                    if (b != null) {
                        mMCache.put(key, b);
                    }
                }
            }
            return b;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // bitmap is null when url is empty or no frame could be extracted, so the listener
            // must handle null.
            thumbnailListener.onThumbnailLoadCompleted(url, iv, bitmap);
        }
    }

    private Bitmap getVideoThumbnail(String url, int width, int height,
                                     int kind) {
        Bitmap b = null;
        b = ThumbnailUtils.createVideoThumbnail(url, kind);
        if (b == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame once it has been scaled and cropped
        // to width by height.
        b = ThumbnailUtils.extractThumbnail(b, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return b;
    }

    public interface ThumbnailListener {
        void onThumbnailLoadCompleted(String url, ImageView iv, Bitmap bitmap);
    }

}

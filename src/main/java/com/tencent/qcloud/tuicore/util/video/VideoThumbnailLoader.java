/*
 * Loads a scaled thumbnail for a local video file off the UI thread and hands it to a listener.
 * display builds a task and runs it on AsyncTask's shared thread pool. The task looks first in an
 * in-memory LRU cache keyed by path, then in a PNG under external storage, and only then extracts
 * a micro-kind frame from the video, saving it as that PNG. Before the load starts, the view's tag
 * is set to the path. The listener later receives the same view and path with the bitmap.
 */
package com.tencent.qcloud.tuicore.util.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoThumbnailLoader {
    private static final String TAG = "VideoThumbnailLoader";
    /**
     * Built eagerly; the private constructor leaves getIns as the only way to reach it, so every
     * task shares one mMCache.
     */
    private static VideoThumbnailLoader ins = new VideoThumbnailLoader();
    private static Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Decoded bitmaps keyed by getMemoryKey, shared across all tasks of the single instance.
     */
    private LruMemoryCache mMCache = new LruMemoryCache(160);

    public static VideoThumbnailLoader getIns() {
        return ins;
    }


    private VideoThumbnailLoader() {
    }

    /**
     * The whole path is used, so "/a/clip.mp4" and "/b/clip.mp4" map to different keys.
     */
    private String getMemoryKey(String url) {
        return  url + "_";
    }

    /**
     * For example, "/x/clip.mp4" becomes "<external storage>/msc/clip.mp4_<hash of full path>_thumb.png",
     * so files with the same name in different folders get different thumbnails.
     */
    private String getFilepath(String url) {
        int index = url.lastIndexOf("/");
        String filename = url.substring(index + 1, url.length());
        return Environment.getExternalStorageDirectory() + "/msc/" + filename + "_" + Integer.toHexString(url.hashCode()) + "_thumb.png";
    }

    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // createVideoThumbnail gives null when no frame can be read, and the result is then null
        // too, which callers check before caching or saving.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame once scaled, so only the scaled
        // bitmap survives.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    public void display(String url, ImageView iv, int width, int height, ThumbnailListener listener) {
        ThumbnailLoadTask task = new ThumbnailLoadTask(url, iv, width, height, listener);
        // THREAD_POOL_EXECUTOR runs loads in parallel instead of AsyncTask's serial default, so
        // completions for different views can arrive in any order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {
        private ImageView iv;
        private String url;
        private int width;
        private int height;
        private VideoThumbnailLoader.ThumbnailListener thumbnailListener;

        public ThumbnailLoadTask(String url, ImageView iv, int width, int height, VideoThumbnailLoader.ThumbnailListener listener) {
            this.url = url;
            this.iv = iv;
            this.width = width;
            this.height = height;
            this.thumbnailListener = listener;
            // Set on the calling thread when the task is built, before any background work.
            iv.setTag(url);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            // A null or empty url skips every lookup; the listener is still called with a null
            // bitmap.
            if (!TextUtils.isEmpty(url)) {
                String key = getMemoryKey(url);
                bitmap = mMCache.get(key);
                // A recycled cached bitmap counts as a miss and is reloaded.
                if (bitmap == null || bitmap.isRecycled()) {
                    File targetFile = new File(getFilepath(url));
                    if (targetFile.exists()) {
                        bitmap = BitmapFactory.decodeFile(targetFile.getPath());
                        // The PNG exists but will not decode, so a fresh frame is extracted and
                        // written over it.
                        if (bitmap == null) {
                            StorageUtils.createFile(getFilepath(url));
                            bitmap = getVideoThumbnail(url, width, height, MediaStore.Images.Thumbnails.MICRO_KIND);
                            BitmapUtils.saveBitmapToFile(targetFile, bitmap, Bitmap.CompressFormat.PNG);
                        }
                    } else {
                        bitmap = getVideoThumbnail(url, width, height, MediaStore.Images.Thumbnails.MICRO_KIND);
                        // Nothing is written to disk when extraction failed, so no empty thumbnail
                        // file is created here.
                        if (bitmap != null) {
                            StorageUtils.createFile(getFilepath(url));
                            BitmapUtils.saveBitmapToFile(targetFile, bitmap, Bitmap.CompressFormat.PNG);
                        }
                    }
                    if (bitmap != null) {
                        mMCache.put(key, bitmap);
                    }
                }
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the UI thread; thumbnailListener must not be null, and it is called whether
            // or not a bitmap was found.
            thumbnailListener.onThumbnailLoadCompleted(url, iv, bitmap);
        }
    }

    public interface ThumbnailListener {
        void onThumbnailLoadCompleted(String url, ImageView iv, Bitmap bitmap);
    }

}

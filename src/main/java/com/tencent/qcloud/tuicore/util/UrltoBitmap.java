/*
 * Fetches an image over HTTP and decodes it into a Bitmap, either synchronously with
 * downloadImage(String) or in the background. The background path goes through DownloadImageTask,
 * which calls the private downloadImag and reports to an ImageDownloadListener on the main thread.
 * The synchronous path asks getHttpConnection for a stream, which is null unless the server
 * answers 200. Both paths catch failures and return null instead of throwing.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 网图工具类
 */

public class UrltoBitmap {

    /**
     * There is no status check, so whatever body the connection yields is decoded. An IOException
     * or an undecodable body yields null, and once opened the connection is disconnected in
     * finally.
     */
    private static Bitmap downloadImag(String url){
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            //设置输入流
            connection.setDoInput(true);
            //使用 IO流获取数据
            connection.connect();
            //获取输入流
            InputStream inputStream = connection.getInputStream();
            //BitmapFactory 通过IO流 得到Bitmap
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    public static Bitmap downloadImage(String url) {
        int inSampleSize = 1;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 1 decodes at full size; a value of 2 would halve each side.
        options.inSampleSize = inSampleSize;
        try {
            // 得到InputStream
            InputStream inputStream = getHttpConnection(url);

            // 把得到的InputStream 转成Bitmap
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            if (inputStream != null) {
                inputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("downloadImage" + e.toString());
        }

        return bitmap;
    }

    /**
     * The URL constructor and openConnection sit outside the try, so a malformed URL's IOException
     * reaches the caller; errors after that are caught and give null.
     */
    public static InputStream getHttpConnection(String urlString) throws IOException {
        InputStream inputStream = null;
        URL url = new URL(urlString);
        URLConnection urlConnection = url.openConnection();

        try {
            HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            httpConnection.setRequestMethod("GET");
            // 连接
            httpConnection.connect();

            // Any status other than 200, for example 404, disconnects and returns null.
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 得到InputStream
                inputStream = httpConnection.getInputStream();
            } else {
                httpConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("downloadImage" + e.toString());
        }

        return inputStream;
    }

    public interface ImageDownloadListener {
        void onImageDownloaded(Bitmap bitmap);
    }

    /**
     * execute uses AsyncTask's default serial executor, so concurrent calls download one at a
     * time.
     */
    public static void downloadImage(String url, ImageDownloadListener listener) {
        new DownloadImageTask(listener).execute(url);
    }

    public static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private ImageDownloadListener listener;

        public DownloadImageTask(ImageDownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            Bitmap value = null;
            String url = urls[0];
            value = downloadImag(url);
            return value;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed download gives no callback at all, so listeners never receive null.
            if (bitmap != null) {
                listener.onImageDownloaded(bitmap);
            }
        }
    }

}

/*
 * Decodes bitmaps either from Base64 text or from a drawable resource at that resource's own
 * density.
 */
package com.tencent.qcloud.tuicore.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.LruCache;
import android.util.TypedValue;

import java.io.IOException;

public class ImageUtil {
    private LruCache<String,Bitmap> mMemoryCache;
    private int cacheSize;

    public static Bitmap base64ToBitmap(String base64Data) {
        // Malformed Base64 makes decode throw an IllegalArgumentException.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // Returns null when the decoded bytes are not an image format that BitmapFactory can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        // decode at the resource's own density, without scaling
        try {
            // Opening the raw resource fills value with its density; the stream itself is not
            // needed, so it is closed at once.
            context.getResources().openRawResource(vectorDrawableId, value).close();
        } catch (IOException ignored) {
        }
        // Uses the resource's density as the target and turns off scaling, so the bitmap keeps its
        // stored pixel size on any screen.
        options.inTargetDensity = value.density;
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), vectorDrawableId, options);
    }

}

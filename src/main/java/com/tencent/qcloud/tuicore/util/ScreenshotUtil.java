package com.tencent.qcloud.tuicore.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of views, and saving pictures to the system gallery.
 */
public class ScreenshotUtil {

    /**
     * Draws the view at its natural size. The view need not be attached to a window: it is
     * measured without limits and laid out first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The view's picture scaled down to 200 px wide, small enough for a share thumbnail.
     */
    public static Bitmap convertViewToBitmap200(View view) {
        Bitmap bitmap = convertViewToBitmap(view);
        if (bitmap.getWidth() <= 200) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * 200 / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, 200, height, true);
    }

    /**
     * The picture of a view as it is laid out now.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return convertViewToBitmap(view);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveViewToGallery(Context context, View view) {
        saveImageToGallery(viewToBitmap(view), context);
    }

    /**
     * Adds the bitmap to the gallery as a JPEG.
     */
    public static void saveImageToGallery(Bitmap bitmap, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                context.getContentResolver().delete(uri, null, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            context.getContentResolver().delete(uri, null, null);
        }
    }
}

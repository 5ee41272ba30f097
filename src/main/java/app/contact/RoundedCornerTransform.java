/*
 * Glide transformation that center-crops a bitmap to the requested output size and then repaints
 * it into an ARGB_8888 bitmap with rounded corners. The radius is given in dp and converted to
 * pixels with the system display density.
 */
package app.contact;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {
    //圆角大小
    public static float cornerRadius;

    private final float radiusPx;

    public RoundedCornerTransform(int radius) {
        // Sets both the per-instance radius and the shared static one. Each new instance
        // overwrites cornerRadius, so the one-argument roundCorners uses the radius of the most
        // recently constructed transform. Example: radius 8 at density 3.0 gives 24 px.
        radiusPx = cornerRadius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 转换图像以具有圆角效果
     *
     * @param pool   图片可扩展池。用以使用已分配的bitmap，来重用内存
     * @param source 源图片bitmap
     * @return 带有圆角的bitmap
     */
    public static Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        return roundCorners(pool, source, cornerRadius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius) {
        if (source == null)
            return null;

        // 检查给定BitmapPool-pool中是否有和传入参数匹配的空闲bitmap，目的是复用源bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            // 创建一个指定宽、高和configuration的bitmap
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // The shader samples source at the same coordinates it draws to. Any shape drawn with this
        // paint therefore fills that region with the source pixels, clipped to the shape's
        // outline.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // 将源bitmap绘制到传入的矩形区域
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // This rectangle repaints everything from y = 100 downward with square edges. Once the
        // bitmap is taller than 100 px plus the radius, only the top two corners stay rounded.
        canvas.drawRect(
                new RectF(0f, 100f,
                        source.getWidth(), source.getHeight()), paint);

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, bitmap, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

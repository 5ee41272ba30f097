package com.tencent.qcloud.tuicore.util.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 压缩图片
     *
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // Re-encodes as JPEG, dropping quality by 10 from 90 while length/1024 exceeds 100. The
        // loop stops once the data is under 103424 bytes or quality 0 has been tried. It returns a
        // newly decoded bitmap and does not touch the input.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return newBitmap;
    }

    /**
     * 压缩成小图
     *
     * @param path
     * @return
     */
    public static Bitmap getimage(String path) {
        // The first pass reads only the dimensions. The sample size is the truncated ratio of
        // width to 480 or of height to 800, e.g. 2000x1000 gives 2000/480 = 4. A square image
        // takes neither branch and stays at 1.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(path, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }


    /**
     * 将bitmap 保存到文件
     *
     * @param imageFile
     * @param bFinal
     * @param format
     */
    public static void saveBitmapToFile(File imageFile, Bitmap bFinal, Bitmap.CompressFormat format) {

        try {
            // Writes only into an existing regular file. A missing file is left alone and nothing
            // is reported. Quality 100 has no effect for PNG.
            if (!imageFile.isFile()) {
                return;
            }
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile))) {
                bFinal.compress(format, 100, bos);
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    

}

/*
 * Prepares app directories under external storage and picks a location for new photo files. When
 * external storage is mounted, prepareDirectories creates a crop subfolder and a .nomedia marker
 * that keeps media scanners out of the folder. createImageFile names files by the current second
 * and falls back to the app cache directory when storage is not mounted.
 */
package app.util.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * Description:  文件目录工具类
 */
public class FileUtils {
    /**
     * 初始化文件目录
     */
    public static void prepareDirectories(String directory) {
        String status = Environment.getExternalStorageState();
        boolean canRead;
        // The directory argument is appended directly to the storage root path, so it needs a
        // leading slash; for example, /app gives root/app and root/app/crop.
        File file = new File(Environment.getExternalStorageDirectory().getPath()+directory);
        File crop = new File(Environment.getExternalStorageDirectory().getPath() + directory+"/crop");
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            canRead = true;
            if (canRead) {
                if (!crop.exists()) {
                    crop.mkdirs();
                }
            }
        } else {
            canRead = false;
        }

        if (canRead) {
            // 在外部存储目录下建立.nomedia文件
            File nomedia = new File(file, ".nomedia");
            if (!nomedia.exists()) {
                try {
                    // The earlier mkdirs on the crop folder also creates its parent, which
                    // createNewFile needs. A failure is only printed.
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static File createImageFile(Context context, String directory) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        File image;
        String status = Environment.getExternalStorageState();
        File dir = new File(Environment.getExternalStorageDirectory()+directory);
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            image = new File(dir, timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            image = new File(cacheDir, timeStamp + ".jpg");
        }
        return image;
    }
}

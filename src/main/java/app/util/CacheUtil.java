/*
 * Measures, formats and clears this app's internal cache directory and its external cache
 * directory. getCacheSize sums both directory trees with getFolderSize and turns the total into a
 * label with formatSize. clearCache deletes both trees through deleteRecursive.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil
{
    /** 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)及外部缓存
     */
    public static boolean clearCache(Context context)
    {
        boolean result;
        // deleteRecursive removes the cache directory itself as well as its contents.
        result = deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            // The external deletion is the left operand of &&, so it still runs when the internal
            // deletion failed.
            result = deleteRecursive(context.getExternalCacheDir()) && result;
        }
        else
        {
            // With external storage not mounted, the result is reported as false even if the
            // internal cache was cleared.
            result = false;
        }
        return result;
    }

    public static boolean deleteRecursive(File dir)
    {
        // A plain file skips this loop and is deleted directly. The first child that fails to
        // delete stops the walk and returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
        }
        // A null argument returns false without touching the filesystem.
        return dir != null && dir.delete();
    }

    // 获取文件夹大小
    //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用包名/files/ 目录，一般放一些长时间保存的数据
    // Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    public static  long getFolderSize(File file) throws Exception
    {
        long size = 0;
        try
        {
            // If the listing fails, for example when listFiles returns null, the exception is
            // caught and the size summed so far is returned, which is 0 at the top level.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);
                }
                else
                {
                    size = size + fileList[i].length();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }


    /**
     *  格式化文件大小
     */

    public static String formatSize(double fileS) {// 使用1024作为换算标准，汇报存储空间

        // The thresholds step by 1024. Anything under 1024 bytes is reported as "0M".
        double kiloByte = fileS / 1024; //先转换为kb
        if (kiloByte < 1) {
            return  "0M";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) { //1kb ~ 999kb
            BigDecimal db = new BigDecimal(Double.toString(kiloByte));
            // A scale of 2 with rounding mode 4 (half-up) turns 1536 bytes into "1.50KB" and
            // 5242880 bytes into "5.00M".
            String resultStr = db.setScale(2, 4).toPlainString();
            return (resultStr + "KB");
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) { //1mb ~ 999mb
            BigDecimal db = new BigDecimal(Double.toString(megaByte));
            String resultStr = db.setScale(2, 4).toPlainString();
            return (resultStr + "M");
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) { //1gb ~ 999gb
            BigDecimal db = new BigDecimal(Double.toString(gigaByte));
            String resultStr = db.setScale(2, 4).toPlainString();
            return (resultStr + "GB");
        }

        // The terabyte branch builds the BigDecimal from the double directly rather than from its
        // string form.
        BigDecimal db = new BigDecimal(teraBytes);
        String result = db.setScale(2, 4).toPlainString();
        return (result + "TB");

    }



    /**
     * The external cache is counted only while external storage is mounted.
     */
    public static String getCacheSize(Context context) throws Exception {
        long cachesize = getFolderSize(context.getCacheDir());
        double count = cachesize;
        double cache =0;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File cacheFiles = context.getExternalCacheDir();
            long ecachesize = getFolderSize(cacheFiles);
            cache = ecachesize;
            count +=cache;
        }

        return formatSize(count);
    }
}

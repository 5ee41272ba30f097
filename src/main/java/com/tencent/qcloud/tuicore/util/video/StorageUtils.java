/*
 * Helpers for files and storage. They check whether external storage is mounted, create files
 * together with their parent folders, and measure files and folders. They also format byte counts
 * with B, KB, MB and GB units, classify paths by suffix into the TYPE_ codes, count media entries
 * in a folder, list mounted volumes through reflection, and report free or total space in
 * gigabytes. Few methods call one another: createFile checks isCheckSDCardWarning, which inverts
 * isSDCardAvailable, and getFileSizes sums getFileSize over a tree. Only getAvailableSize and
 * getTotalSize need an instance.
 */
package com.tencent.qcloud.tuicore.util.video;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class StorageUtils {
    /**
     * Unit selectors for FormetFileSize(long, int); any other value makes it return 0.
     */
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值

    /**
     * Codes returned by getFileType, which also returns -1 for a path that matches no suffix and
     * is not a directory.
     */
    public static final int TYPE_DOC = 0;//文档
    public static final int TYPE_APK = 1;//apk
    public static final int TYPE_ZIP = 2;//压缩包
    public static final int TYPE_MUSIC = 3;//音乐
    public static final int TYPE_Video = 4;//视频
    public static final int TYPE_IMAGE = 5;//图片
    public static final int TYPE_DIR = 6;//文件夹

    public static boolean isCheckSDCardWarning() {
        // Returns true, meaning a warning, exactly when external storage is not mounted;
        // createFile uses this to give up early.
        if (!isSDCardAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSDCardAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount such as MEDIA_MOUNTED_READ_ONLY reports
        // false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    public static File createFile(String filePath) {
        // Returns null for an empty path, unmounted storage or a failed createNewFile. An existing
        // file is returned untouched, so callers can call this before writing without losing its
        // contents.
        if (TextUtils.isEmpty(filePath)) return null;
        if (StorageUtils.isCheckSDCardWarning()) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        } else {
            File p = file.getParentFile();
            // Parent directories are made first because createNewFile does not create them.
            if (!p.exists()) {
                p.mkdirs();
            }
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static boolean isExists(String path) {
        File f = new File(path);
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public static long getFileSize(File file) {
        return file.length();   //文件大小b
    }

    /**
     * Recurses into subdirectories and sums file lengths; for example, a folder with a 100-byte
     * file and a subfolder holding a 50-byte file gives 150.
     */
    public static long getFileSizes(File f) {//取得文件夹大小
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileSize
     * @return
     */
    public static String FormetFileSize(long fileSize) {
        // Picks the largest unit that the size reaches, dividing by 1024 per step: 1536 gives
        // 1.50KB and 512 gives 512.00B, and only zero is special-cased to 0B. The pattern uses the
        // default locale, so the decimal separator may differ from '.'.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     *
     * @param fileSize
     * @param sizeType
     * @return
     */
    public static double FormetFileSize(long fileSize, int sizeType) {
        // Locale.US fixes '.' as the separator so that Double.valueOf can parse the formatted
        // text. The round trip rounds to two decimals: 1536 bytes with SIZETYPE_KB gives 1.5, and
        // 100 bytes with SIZETYPE_MB formats as .00 and gives 0.0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileSize));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileSize / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileSize / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileSize / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    /**
     * 文件类型
     * 未知-1
     * 文档-0
     * apk-1
     * 压缩包-2
     * 音乐-3
     * 视频-4
     * 图片-5
     * 文件夹-6
     *
     * @param path
     * @return
     */
    public static int getFileType(String path) {
        String path2;
        // Suffixes are compared on a lower-cased copy, so .JPG and .jpg both count as images. The
        // groups are checked in order and the first match wins, so clip.tar.gz is classed as a
        // zip.
        path2 = path.toLowerCase();
        if (path2.endsWith(".doc")
                || path2.endsWith(".docx")
                || path2.endsWith(".xls")
                || path2.endsWith(".xlsx")
                || path2.endsWith(".ppt")
                || path2.endsWith(".pptx")) {
            return TYPE_DOC; //TODO 加入PDF
        } else if (path2.endsWith(".apk")) {
            return TYPE_APK;
        } else if (path2.endsWith(".zip")
                || path2.endsWith(".rar")
                || path2.endsWith(".tar")
                || path2.endsWith(".gz")) {
            return TYPE_ZIP;
        } else if (path2.endsWith(".gif")
                || path2.endsWith(".png")
                || path2.endsWith(".jpeg")
                || path2.endsWith(".jpg")
                || path2.endsWith(".bmp")) {
            return TYPE_IMAGE;
        } else if (path2.endsWith(".mp4") || path2.endsWith(".wmv")
                || path2.endsWith(".3gp")
                || path2.endsWith(".mov")
                || path2.endsWith(".flv")
                || path2.endsWith(".vob")
                || path2.endsWith(".avi")
                || path2.endsWith(".mkv")
                || path2.endsWith(".ts")
                || path2.endsWith(".mpeg")
                || path2.endsWith(".mpg")) {
            return TYPE_Video;
        } else if (path2.endsWith(".mp3")
                || path2.endsWith(".wma")
                || path2.endsWith(".flac")
                || path2.endsWith(".wav")
                || path2.endsWith(".ape")) {
            return TYPE_MUSIC;
        } else {
            Log.d("----", "--Directory--" + new File(path2).isDirectory());
            Log.d("----", "--path--" + path2);
            // The disk is consulted only after every suffix test fails, and it uses the path as
            // given rather than the lower-cased copy.
            if (new File(path).isDirectory()) {
                return TYPE_DIR;
            } else {
                return -1;
            }
        }
    }

    /**
     * Counts only direct children, without recursing. Each subdirectory counts once, and a file
     * counts if its name ends with one of the listed spellings, matched case-sensitively: a.jpg
     * and a.JPG count but a.Jpg does not.
     */
    public static int getFilelenth(File f) {//统计文件夹内子目录及图片、视频、音频文件的个数
        int size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory() ||
                    flist[i].getName().endsWith(".gif") ||
                    flist[i].getName().endsWith(".png") ||
                    flist[i].getName().endsWith(".jpeg") ||
                    flist[i].getName().endsWith(".jpg") ||
                    flist[i].getName().endsWith(".bmp") ||
                    flist[i].getName().endsWith(".GIF") ||
                    flist[i].getName().endsWith(".PNG") ||
                    flist[i].getName().endsWith(".JPEG") ||
                    flist[i].getName().endsWith(".JPG") ||
                    flist[i].getName().endsWith(".BMP") ||
                    flist[i].getName().endsWith(".mp4") ||
                    flist[i].getName().endsWith(".wmv") ||
                    flist[i].getName().endsWith(".3gp") ||
                    flist[i].getName().endsWith(".mov") ||
                    flist[i].getName().endsWith(".avi") ||
                    flist[i].getName().endsWith(".flv") ||
                    flist[i].getName().endsWith(".mkv") ||
                    flist[i].getName().endsWith(".vob") ||
                    flist[i].getName().endsWith(".ts") ||
                    flist[i].getName().endsWith(".mpeg") ||
                    flist[i].getName().endsWith(".MPEG") ||
                    flist[i].getName().endsWith(".mpg") ||
                    flist[i].getName().endsWith(".MPG") ||
                    flist[i].getName().endsWith(".mp3") ||
                    flist[i].getName().endsWith(".WMA") ||
                    flist[i].getName().endsWith(".FLAC") ||
                    flist[i].getName().endsWith(".WAV") ||
                    flist[i].getName().endsWith(".wav") ||
                    flist[i].getName().endsWith(".ape")
            ) {
                size = size + 1;
            }
        }
        return size;
    }

    /**
     * Plain holder for one storage volume's path, removability and mount state, as read by
     * getVolume.
     */
    public static class Volume {
        public String path;
        public boolean removable;
        public String state;

        public String getPath() {
            return path;
        }

        public boolean isRemovable() {
            return removable;
        }

        public String getState() {
            return state;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setRemovable(boolean removable) {
            this.removable = removable;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * 获取挂在存储设备的路径
     *
     * @param context
     * @return
     */
    public static ArrayList<Volume> getVolume(Context context) {
        ArrayList<Volume> results = new ArrayList<Volume>();
        StorageManager stm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumeList is reached by reflection on StorageManager, as are each volume's
            // getPath, isRemovable and getState, so these names must exist on the running
            // platform.
            Method getPaths = StorageManager.class.getMethod("getVolumeList");
            getPaths.setAccessible(true);
            Object[] vols = (Object[]) getPaths.invoke(stm);
            if (vols != null) {
                for (int t = 0; t < vols.length; t++) {
                    // A volume whose reflective calls fail is skipped and the loop continues. Any
                    // failure outside the loop returns what was collected so far, so the list may
                    // be empty but is never null.
                    try {
                        Method getPath = vols[t].getClass().getMethod("getPath");
                        Volume v = new Volume();
                        v.setPath((String) getPath.invoke(vols[t]));
                        Method isRemovable = vols[t].getClass().getMethod("isRemovable");
                        v.setRemovable((boolean) isRemovable.invoke(vols[t]));
                        Method getState = vols[t].getClass().getMethod("getState");
                        v.setState((String) getState.invoke(vols[t]));
                        results.add(v);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                Log.e("null","null-------------------------------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }


    /**
     * 获取SD卡可用空间大小(G)
     */
    public Double getAvailableSize(String dir) {
        // Instance method, unlike the rest of the class, so it needs a StorageUtils object. The
        // int block values are widened to long here, so their product is computed in long.
        StatFs stat = new StatFs(dir);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        // Only the last division is floating point; the first two truncate. For example, 4096-byte
        // blocks times 1,000,000 available blocks is 4,096,000,000 bytes, which becomes 4,000,000,
        // then 3906, then about 3.81 before ArithUtils.round with 2.
        double num = (blockSize * availableBlocks) / 1024L / 1024 / 1024.0;

        return ArithUtils.round(num, 2);

    }

    /**
     * 获取存储卡总容量(G)
     *
     * @return
     */
    public Double getTotalSize(String dir) {

        StatFs stat = new StatFs(dir);
        // 获取空间个数
        long blockCount = stat.getBlockCount();
        // 获取单位个数的大小(以B为单位)
        long blockSize = stat.getBlockSize();

        // Same arithmetic as getAvailableSize but over all blocks, so it gives the capacity rather
        // than the free space.
        double number = (blockCount * blockSize) / 1024L / 1024 / 1024.0;

        return ArithUtils.round(number, 2);

    }


}

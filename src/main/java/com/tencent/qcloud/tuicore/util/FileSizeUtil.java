package com.tencent.qcloud.tuicore.util;

import java.io.File;

/**
 * Size of a file, or of a folder with everything in it, in the unit sizeType names.
 */
public class FileSizeUtil {
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 0 when the path does not exist. sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long size = file.isDirectory() ? folderSize(file) : file.length();
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / 1024.0 / 1024.0;
            case SIZETYPE_GB:
                return size / 1024.0 / 1024.0 / 1024.0;
            default:
                return size;
        }
    }

    private static long folderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }
}

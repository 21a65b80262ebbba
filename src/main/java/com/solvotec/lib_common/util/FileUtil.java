package com.solvotec.lib_common.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean pathExists(String path) {
        return new File(path).exists();
    }

    public static File toFile(String path) {
        return new File(path);
    }

    public static boolean deletePath(String path) {
        return new File(path).delete();
    }

    /**
     * Deletes the file or folder with everything in it; true when nothing is left at the path.
     */
    public static boolean deleteRecursively(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }
}

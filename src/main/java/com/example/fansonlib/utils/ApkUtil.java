/*
 * Checks that a file parses as an APK, and starts the system installer for it.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * APK文件工具：校验与安装
 */
public class ApkUtil {

    /**
     * 能解析出包信息即为完整的APK
     */
    public static boolean isValidApk(Context context, String path) {
        // False for a truncated or non-APK file, because getPackageArchiveInfo returns null when
        // it cannot parse the archive.
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /**
     * 弹出系统安装界面，7.0起经FileProvider（authority：包名.fileprovider）提供文件
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

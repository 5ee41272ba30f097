/*
 * Hands a local file to another app for viewing. The file is shared as a FileProvider content URI
 * with read access granted, and it is typed by the MIME type of its extension. A toast shows when
 * no installed app accepts the intent.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can show it.
 */
public class FileOpenUtil {

    public static void openFile(Activity activity, File file) {
        // The authority is the package name plus ".fileprovider". The manifest must declare a
        // provider under that authority whose paths cover the file, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastLongMessage("没有可以打开该文件的应用");
        }
    }
}

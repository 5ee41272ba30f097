// Stand-in for Matisse (com.zhihu.android:matisse, not served): picking is handed to the device's own document picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    /** The application, kept when a picker is opened, to turn the picked uris into paths. */
    private static Context appContext;

    public static SelectionCreator from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new SelectionCreator(activity);
    }

    /** The uris the device's picker returned: several in the clip data, or one as the data. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The file paths of the picked uris, where the device gives one. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Context context = appContext;
        for (Uri uri : obtainResult(data)) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else if (context != null) {
                try (Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        paths.add(cursor.getString(0));
                    }
                }
            }
        }
        return paths;
    }
}

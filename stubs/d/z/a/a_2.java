// Stand-in for Matisse under its obfuscated name d.z.a.a_2 (not served).
package d.z.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    /** from. */
    public static SelectionCreator c(Activity activity) {
        return Matisse.from(activity);
    }

    /** obtainPathResult: the file paths of the picked uris, where the device gives one. */
    public static List<String> f(Intent data) {
        List<String> paths = new ArrayList<>();
        Context context = Matisse.appContext();
        for (Uri uri : Matisse.obtainResult(data)) {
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

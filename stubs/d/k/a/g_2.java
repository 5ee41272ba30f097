// Stand-in for the entry point of an unidentified image-picker library (obfuscated d.k.a.g_2; not served): opens the device's image picker.
package d.k.a;

import android.app.Activity;
import android.content.Intent;

public final class g_2 {

    /** open(activity, config, requestCode). */
    public static void b(Activity activity, e_2 config, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

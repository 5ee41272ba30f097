// Stand-in for the entry point of an unidentified image-picker library (obfuscated d.k.a.g_2; not served): opens its picking screen (PickActivity).
package d.k.a;

import android.app.Activity;
import android.content.Intent;

public final class g_2 {

    /**
     * open(activity, config, requestCode): the picking screen answers under request code 1002,
     * the code every caller reads, whatever code it passes (each passes 1).
     */
    public static void b(Activity activity, e_2 config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PickActivity.class).putExtra(PickActivity.MAX_COUNT, config.maxCount), 1002);
    }
}

// Stand-in for MNImageBrowser's ImageEngine under its obfuscated name d.n.a.a_2 (com.github.maning0303, JitPack only; not served).
package d.n.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface a_2 {
    /** Loads url into imageView; progressView is shown meanwhile and is the loader's to hide. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}

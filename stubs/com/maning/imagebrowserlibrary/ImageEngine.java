// Stand-in for MNImageBrowser's ImageEngine (com.github.maning0303, JitPack only; not served).
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads url into imageView; progressView is shown meanwhile and is the loader's to hide. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}

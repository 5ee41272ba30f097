// Stand-in for the image loader interface of the banner library behind com.xw.banner.Banner (not served).
package com.xw.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {

    /** Shows the image at path in a view that createImageView made. */
    void displayImage(Context context, Object path, View imageView);

    /** Creates the view of one banner page. */
    View createImageView(Context context);
}

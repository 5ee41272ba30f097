// Stand-in for ImageSelector's entry point (com.yancy.imageselector; not served): opens its picking screen (ImageSelectorActivity).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public final class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    /**
     * The picking screen answers under IMAGE_REQUEST_CODE, the code every caller reads, whatever
     * code it passes (each passes 1).
     */
    public static void open(Activity activity, ImageConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class).putExtra(ImageSelectorActivity.MAX_COUNT, config.maxCount), IMAGE_REQUEST_CODE);
    }
}

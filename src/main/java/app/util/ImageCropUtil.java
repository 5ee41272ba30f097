package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Opens the system camera and the system crop screen for a result.
 */
public class ImageCropUtil {

    /**
     * Crops source into output (a writable file or content URI) at aspectX:aspectY, scaled to
     * outputX × outputY pixels when scale is true. The result arrives in onActivityResult under
     * requestCode.
     */
    public static void startCrop(Activity activity, Uri source, Uri output, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode, boolean scale) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", scale);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (output != null && ContentResolver.SCHEME_CONTENT.equals(output.getScheme())) {
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void crop(Activity activity, Uri source, Uri output, int aspectX, int aspectY,
                            int outputX, int outputY, int requestCode, boolean scale) {
        startCrop(activity, source, output, aspectX, aspectY, outputX, outputY, requestCode, scale);
    }

    public static void cropImage(Activity activity, Uri source, Uri output, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode, boolean scale) {
        startCrop(activity, source, output, aspectX, aspectY, outputX, outputY, requestCode, scale);
    }

    /**
     * The camera writes the photo to output; the result arrives under requestCode.
     */
    public static void startCameraCapture(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }
}

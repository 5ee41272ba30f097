// Stand-in for Luban (top.zibin:Luban, not served): compresses images to JPEG files in the cache directory.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    /** Images are scaled down by powers of two until their longer side is below this. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Each file is handed on as it is when the filter refuses it or it is no larger than the
     * ignore size; otherwise it is scaled, turned upright and written as a JPEG. The listener
     * hears onStart, then onSuccess or onError once per file, in order, on the main thread.
     */
    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Loads a list of paths or files. */
        public Builder load(List<?> sources) {
            for (Object source : sources) {
                // Any other source, such as a Uri, becomes a File named by its text here; real
                // Luban takes a Uri as a Uri.
                files.add(source instanceof File ? (File) source : new File(String.valueOf(source)));
            }
            return this;
        }

        /** ignoreBy: files of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<File> sources = new ArrayList<>(files);
            OnCompressListener callback = listener;
            main.post(() -> {
                if (callback != null) {
                    callback.onStart();
                }
            });
            new Thread(() -> {
                for (File source : sources) {
                    try {
                        File result = compress(source);
                        main.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        });
                    } catch (IOException e) {
                        main.post(() -> {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(File source) throws IOException {
            String path = source.getAbsolutePath();
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Halves the size until the longer side is at most 1280, so a 4000 px side gives
            // sample 4 (4000/4 = 1000). Real Luban picks its sample size by a rule of its own
            // instead.
            while (longest / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int degrees = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            degrees = degrees == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : degrees == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : degrees == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = rotated;
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}

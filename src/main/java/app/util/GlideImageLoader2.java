package app.util;

import com.yancy.imageselector.ImageLoader;

/**
 * The image loader handed to the image picker's builder (ImageConfig.Builder) by the card editors.
 */
public class GlideImageLoader2 implements ImageLoader {
}

package app.util;

/**
 * The image loader handed to the image picker's builder (d.k.a.e_2.b_2) by the card editors.
 */
public class GlideImageLoader2 implements d.k.a.d_2 {
}

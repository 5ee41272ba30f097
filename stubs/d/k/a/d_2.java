// Stand-in for the image loader interface of an unidentified image-picker library (obfuscated package d.k.a; not served).
// The device's picker shows the images, so the loader is given nothing to do.
package d.k.a;

public interface d_2 {
}

// Stand-in for the image loader interface of an unidentified image-picker library (obfuscated d.k.a; not served); the device's picker shows the images.
package d.k.a;

public interface d_2 {
}

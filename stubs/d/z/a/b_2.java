// Stand-in for Matisse's MimeType under its obfuscated name d.z.a.b_2 (not served).
package d.z.a;

import java.util.EnumSet;
import java.util.Set;

public enum b_2 {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"), WEBM("video/webm");

    private final String mimeType;

    b_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** ofImage. */
    public static Set<b_2> k() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** ofAll: images and videos. */
    public static Set<b_2> i() {
        return EnumSet.allOf(b_2.class);
    }

    @Override
    public String toString() {
        return mimeType;
    }
}

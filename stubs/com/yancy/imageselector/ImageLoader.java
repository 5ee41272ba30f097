// Stand-in for ImageSelector's ImageLoader (com.yancy.imageselector; not served); the device's picker shows the images.
package com.yancy.imageselector;

public interface ImageLoader {
}

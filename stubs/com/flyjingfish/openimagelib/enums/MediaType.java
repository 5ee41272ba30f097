// Stand-in for OpenImage's MediaType (io.github.FlyJingFish:OpenImage; not served).
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE
}

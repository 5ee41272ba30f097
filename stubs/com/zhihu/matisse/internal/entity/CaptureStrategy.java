// Stand-in for Matisse's CaptureStrategy (not served). The device's picker takes no photos, so nothing is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

// Stand-in for Matisse's GlideEngine (not served): the device's picker shows the thumbnails, so it has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}

// Stand-in for Matisse's GlideEngine (obfuscated com.zhihu.matisse.engine.impl.a_2; not served): the device's picker shows the thumbnails, so it has nothing to do.
package com.zhihu.matisse.engine.impl;

public class a_2 {
}

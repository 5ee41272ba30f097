// Stand-in for Matisse's GlideEngine (obfuscated com.zhihu.matisse.engine.impl.a_2; not served). It drew the thumbnails of
// the library's own picking screen, which the device's picker replaces, so it has nothing to do.
package com.zhihu.matisse.engine.impl;

public class a_2 {
}

// Stand-in for TUIKit's TUIChatConstants (com.tencent.qcloud.tuikit.tuichat): the JSON version of custom messages.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatConstants {

    public static final int JSON_VERSION_4 = 4;
    public static int version = JSON_VERSION_4;
}

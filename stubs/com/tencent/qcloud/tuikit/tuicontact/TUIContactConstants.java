// Stand-in for TUIKit's TUIContactConstants (com.tencent.qcloud.tuikit.tuicontact): the JSON version of custom messages.
package com.tencent.qcloud.tuikit.tuicontact;

public class TUIContactConstants {

    public static final int JSON_VERSION_4 = 4;
    public static int version = JSON_VERSION_4;
}

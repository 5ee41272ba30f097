// Stand-in for TUIKit's TUIContactService (com.tencent.qcloud.tuikit.tuicontact): the contact module's access to the app context.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIContactService {

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}

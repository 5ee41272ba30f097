// Stand-in for Umeng's MobclickAgent (com.umeng.analytics): events for a remote analytics service, which this build does not use.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}

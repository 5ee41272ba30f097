// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): opens the app's manifest activities by simple name and calls module services.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUICore {

    private static final String TAG = "TUICore";

    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    /** Activity simple name to class name, read once from the app's manifest. */
    private static Map<String, String> activities;

    static {
        // The TUIKit modules the app ships register their services when the app starts.
        registerService("TUIChatService", new TUIChatService());
        registerService("TUIConversationService", new TUIConversationService());
    }

    private static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /** null when no module offers the service. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    /** No module of this app listens for TUICore events, so there is no one to notify. */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        Log.d(TAG, "notifyEvent: " + key + "/" + subKey + ", no listener");
    }

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    /**
     * Opens the app's activity whose simple name is activityName, from starter when it is an
     * Activity (for a result when requestCode >= 0), otherwise from the app context. An unknown
     * name opens nothing.
     */
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        Context context = starter instanceof Context ? (Context) starter : TUILogin.getAppContext();
        String className = activityClassName(context, activityName);
        if (className == null) {
            Log.e(TAG, "startActivity: no activity " + activityName + " for " + param);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (param != null) {
            intent.putExtras(param);
        }
        if (starter instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) starter).startActivityForResult(intent, requestCode);
            } else {
                ((Activity) starter).startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static synchronized String activityClassName(Context context, String activityName) {
        if (activities == null) {
            activities = new HashMap<>();
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        activities.put(activity.name.substring(activity.name.lastIndexOf('.') + 1), activity.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "startActivity: " + e);
            }
        }
        return activities.get(activityName);
    }
}

package app.client.main.util;

import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * The default error handling of RequestCallback: the message is shown as a toast.
 */
public class RequestCallbackDefaults {
    public static void onError(Object callback, String message) {
        ToastUtil.toastShortMessage(message);
    }
}

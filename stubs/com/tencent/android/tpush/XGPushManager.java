// Stand-in for TPNS (Tencent push) XGPushManager (com.tencent.android.tpush): no push service runs here and no account is bound.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class XGPushManager {

    public enum AccountType {
        CUSTOM(0),
        IMEI(1);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null, 0));
        }
    }
}

package com.tencent.qcloud.tuicore.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * The permission page: a dialog telling which permission the app needs and what for, shown before
 * a runtime request and again after a refusal.
 */
public class PermissionPageUtils {

    /** Confirmed: the caller makes its runtime request. */
    public interface Success {
        void getOk();
    }

    /** Like Success, and told when the user declines. */
    public interface Fail {
        void getOk();

        void fail();
    }

    /**
     * Without a callback (after a refusal) confirming opens the app's page in the system settings,
     * where the permission can be granted by hand.
     */
    public static void jumpPermissionPage(final Activity activity, String permission, String purpose) {
        show(activity, permission, purpose, "去设置", new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }, null);
    }

    public static void jumpPermissionPage(Activity activity, String permission, String purpose, final Success success) {
        show(activity, permission, purpose, "确定", new Runnable() {
            @Override
            public void run() {
                success.getOk();
            }
        }, null);
    }

    public static void jumpPermissionPage(Activity activity, String permission, String purpose, final Fail fail) {
        show(activity, permission, purpose, "确定", new Runnable() {
            @Override
            public void run() {
                fail.getOk();
            }
        }, new Runnable() {
            @Override
            public void run() {
                fail.fail();
            }
        });
    }

    private static void show(Activity activity, String permission, String purpose, String confirmText,
                             final Runnable onConfirm, final Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要获取" + permission + "权限，" + purpose)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onCancel != null) {
                            onCancel.run();
                        }
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onConfirm.run();
                    }
                })
                .show();
    }
}

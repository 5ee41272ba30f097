package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs: the message, a cancel button and a confirm button.
 */
public class PopUtil {

    public interface Confirm {
        void dothing();

        void cancle();
    }

    /**
     * "确定" runs confirm.dothing(), "取消" runs confirm.cancle(); either closes the dialog.
     */
    public static void dialogSet(String message, Context context, Confirm confirm) {
        dialogSetcancle(message, context, confirm, "确定");
    }

    /**
     * Same as dialogSet, with confirmText on the confirm button.
     */
    public static void dialogSetcancle(String message, Context context, final Confirm confirm, String confirmText) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirm.cancle();
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirm.dothing();
                    }
                })
                .show();
    }
}

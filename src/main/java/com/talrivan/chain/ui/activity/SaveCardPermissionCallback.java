/*
 * Runs after PermissionPageUtils reports success on the save path: it asks for storage write
 * permission at runtime and, if granted, saves the listener's view to the gallery.
 */
package com.talrivan.chain.ui.activity;

import android.Manifest;

import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class SaveCardPermissionCallback implements PermissionPageUtils.Success {
    public final SaveCardClickListener clickListener;
    public SaveCardPermissionCallback(SaveCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void getOk() {
        new RxPermissions(clickListener.qrCallback.activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ScreenshotUtil.saveViewToGallery(clickListener.qrCallback.activity, clickListener.dialogView);
                ToastUtil.toastLongMessage("已保存到系统相册");
            } else {
                // If the runtime request is denied, PermissionPageUtils is called again without a
                // callback, so nothing is saved.
                PermissionPageUtils.jumpPermissionPage(clickListener.qrCallback.activity, "存储", "用于存储图片");
            }
        });
    }
}

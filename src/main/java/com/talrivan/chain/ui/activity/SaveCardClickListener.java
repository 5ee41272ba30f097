/*
 * Saves the off-screen QR card layout to the gallery when the save icon is tapped. When storage
 * write permission is missing, it goes through PermissionPageUtils and SaveCardPermissionCallback
 * instead.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class SaveCardClickListener implements RxViewUtil.RxViewInterface {
    public final QrCardImageCallback qrCallback;
    public final View dialogView;

    public SaveCardClickListener(QrCardImageCallback qrCallback, View dialogView) {
        this.qrCallback = qrCallback;
        this.dialogView = dialogView;
    }

    @Override
    public void onNext() {
        // If WRITE_EXTERNAL_STORAGE is already held, the view is saved at once and a
        // saved-to-album toast is shown.
        if (ContextCompat.checkSelfPermission(qrCallback.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            ScreenshotUtil.saveViewToGallery(qrCallback.activity, dialogView);
            ToastUtil.toastLongMessage("已保存到系统相册");
        } else {
            PermissionPageUtils.jumpPermissionPage(qrCallback.activity, "存储", "用于存储图片", new SaveCardPermissionCallback(this));
        }
    }
}

/*
 * Forwards the QR card by rendering the off-screen save layout to a bitmap and opening a
 * ForwardSheetFragment with it.
 */
package com.talrivan.chain.ui.activity;

import android.view.View;

import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;

import app.forward.ForwardSheetFragment;

public class ShareCardClickListener implements RxViewUtil.RxViewInterface {
    public final QrCardImageCallback qrCallback;
    public final View dialogView;

    public ShareCardClickListener(QrCardImageCallback qrCallback, View dialogView) {
        this.qrCallback = qrCallback;
        this.dialogView = dialogView;
    }

    @Override
    public void onNext() {
        ForwardSheetFragment forwardFragment =
                ForwardSheetFragment.newBitmapInstance("bitmap", ScreenshotUtil.viewToBitmap(dialogView));
        // getTag() is read before the fragment is added, so the sheet is shown with a null tag.
        forwardFragment.show(qrCallback.activity.getSupportFragmentManager(), forwardFragment.getTag());
    }
}

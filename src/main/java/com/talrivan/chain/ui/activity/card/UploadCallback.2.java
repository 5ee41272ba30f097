package com.talrivan.chain.ui.activity.card;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

/**
 * Writes uploaded URLs back into the full image list and returns the result.
 */
public class UploadCallback implements ModelCallback<UpFilesBean> {
    public final CompressCallback compressCallback;

    public UploadCallback(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onSuccess(UpFilesBean data) {
        // Result i replaces the entry at indices[i]. For example, indices [1, 3] put the first URL
        // at position 1 and the second at position 3.
        for (int i = 0; i < data.getData().size(); i++) {
            compressCallback.allImages.set((Integer) compressCallback.indices.get(i), data.getData().get(i).getUrlAddr());
        }
        compressCallback.saveListener.activity.getEditBean().setImgList(compressCallback.allImages);
        compressCallback.resultIntent.putExtra("data", compressCallback.saveListener.activity.getEditBean());
        compressCallback.saveListener.activity.setResult(Activity.RESULT_OK, compressCallback.resultIntent);
        compressCallback.saveListener.activity.getLoadingView().hide();
        compressCallback.saveListener.activity.finish();
    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    public void onFailure(String message) {

    }
}

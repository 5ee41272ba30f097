/*
 * Finishes a save once the image server answers. Each returned URL replaces the local path at its
 * recorded index, the whole list goes into the EditBean, and the activity finishes with RESULT_OK.
 * Each method branches on whether compressCallback is non-null.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Writes uploaded URLs back into the full image list and returns the result.
 * Built by CompressAndUploadListener or by CompressCallback; the result goes back through the one
 * that built it.
 */
public class UploadCallback implements ModelCallback<UpFilesBean> {
    /**
     * Only one is non-null, chosen by the constructor; it supplies the image list, the indices,
     * the intent and the activity.
     */
    public CompressAndUploadListener compressListener;
    public CompressCallback compressCallback;

    public UploadCallback(CompressAndUploadListener compressListener) {
        this.compressListener = compressListener;
    }

    public UploadCallback(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onSuccess(UpFilesBean o) {
        if (compressCallback != null) {
            onCompressCallbackSuccess(o);
            return;
        }
        // The j-th returned entry goes to position indexList.get(j); for example, indices [1, 2]
        // with URLs [u1, u2] turn [url, /a.jpg, /b.jpg] into [url, u1, u2].
        for (int j = 0; j < o.getData().size(); j++) {

            compressListener.imageList.set((Integer) compressListener.indexList.get(j), ((UpFilesBean.DataBean) o.getData().get(j)).getUrlAddr());
        }
        compressListener.submitListener.activity.getEditBean().setImgList(compressListener.imageList);
        compressListener.intent.putExtra("data", compressListener.submitListener.activity.getEditBean());
        compressListener.submitListener.activity.setResult(Activity.RESULT_OK, compressListener.intent);
        // The list holds no add-image slot here, because SubmitClickListener removed it before
        // uploading.
        compressListener.submitListener.activity.getLoadingView().hide();

        compressListener.submitListener.activity.finish();
    }

    private void onCompressCallbackSuccess(UpFilesBean data) {
        for (int i = 0; i < data.getData().size(); i++) {
            // Same index mapping as onSuccess, using CompressCallback's allImages and indices.
            compressCallback.allImages.set((Integer) compressCallback.indices.get(i), data.getData().get(i).getUrlAddr());
        }
        compressCallback.saveListener.activity.getEditBean().setImgList(compressCallback.allImages);
        compressCallback.resultIntent.putExtra("data", compressCallback.saveListener.activity.getEditBean());
        compressCallback.saveListener.activity.setResult(Activity.RESULT_OK, compressCallback.resultIntent);
        compressCallback.saveListener.activity.getLoadingView().hide();
        compressCallback.saveListener.activity.finish();
    }

    @Override
    public void onError(String errMsg) {
        // Errors and failures share one path, so the message is shown as a toast in both cases.
        onFailure(errMsg);
    }

    /**
     * Saving can be tried again: the add-image slot that saving removed goes back in front and
     * Complete is enabled.
     */
    @Override
    public void onFailure(String errCode) {
        ToastUtil.toastLongMessage(errCode);
        if (compressCallback != null) {
            compressCallback.allImages.add(0, "");
            compressCallback.saveListener.activity.getLoadingView().hide();
            compressCallback.saveListener.activity.getCompleteButton().setEnabled(true);
        } else {
            compressListener.imageList.add(0, "");
            compressListener.submitListener.activity.getLoadingView().hide();
            compressListener.submitListener.activity.getCompleteButton().setEnabled(true);
        }
    }
}

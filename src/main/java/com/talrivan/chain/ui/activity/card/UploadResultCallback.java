/*
 * Completes or undoes a card save once the image upload returns. On success the bean's image list
 * is set from allPaths and returned under "data" with RESULT_OK, and then the activity closes.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class UploadResultCallback implements ModelCallback<UpFilesBean> {
    public final CompressCallback compressCallback;

    public UploadResultCallback(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onError(String errorMsg) {
        // Errors and failures are handled alike.
        onFailure(errorMsg);
    }

    @Override
    public void onSuccess(UpFilesBean result) {
        for (int i = 0; i < result.getData().size(); i++) {
            // The i-th uploaded URL goes to position indices.get(i) of allPaths; indices [2,5]
            // fill positions 2 and 5 and leave the other entries unchanged.
            compressCallback.allPaths.set(compressCallback.indices.get(i), result.getData().get(i).getUrlAddr());
        }
        compressCallback.submitListener.imgActivity.editBean.setImgList(compressCallback.allPaths);
        compressCallback.resultIntent.putExtra("data", compressCallback.submitListener.imgActivity.editBean);
        compressCallback.submitListener.imgActivity.setResult(Activity.RESULT_OK, compressCallback.resultIntent);
        compressCallback.submitListener.imgActivity.loadingView.hide();
        compressCallback.submitListener.imgActivity.finish();
    }

    /**
     * Saving can be tried again: the placeholder that saving removed goes back in front and
     * Complete is enabled.
     */
    @Override
    public void onFailure(String failureMsg) {
        ToastUtil.toastLongMessage(failureMsg);
        compressCallback.allPaths.add(0, "");
        compressCallback.submitListener.imgActivity.loadingView.hide();
        compressCallback.submitListener.imgActivity.tvComplete.setEnabled(true);
    }
}

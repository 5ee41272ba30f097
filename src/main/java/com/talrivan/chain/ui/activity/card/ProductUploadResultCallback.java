/*
 * Finishes a product save once the image upload returns. Each returned URL replaces the local path
 * it came from, the product goes back to the caller with RESULT_OK, and the editor closes. On
 * failure the editor stays open for another try.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ProductUploadResultCallback implements ModelCallback<UpFilesBean> {
    public final ProductCompressCallback compressCallback;

    public ProductUploadResultCallback(
            ProductCompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onSuccess(UpFilesBean o) {
        // Result i goes to the position stored at compressedPaths[i], so the server must answer in
        // upload order. For example, positions [1, 2] and URLs u0, u1 set sourcePaths[1] = u0 and
        // sourcePaths[2] = u1.
        for (int i = 0; i < o.getData().size(); i++) {
            compressCallback.sourcePaths.set((Integer) compressCallback.compressedPaths.get(i), ((UpFilesBean.DataBean) o.getData().get(i)).getUrlAddr());
        }
        compressCallback.saveClickListener.activity.getProduct(compressCallback.saveClickListener.activity).setImgList(compressCallback.sourcePaths);
        compressCallback.intent.putExtra("data", compressCallback.saveClickListener.activity.getProduct(compressCallback.saveClickListener.activity));
        compressCallback.saveClickListener.activity.setResult(Activity.RESULT_OK, compressCallback.intent);
        compressCallback.saveClickListener.activity.getLoadingView(compressCallback.saveClickListener.activity).hide();
        compressCallback.saveClickListener.activity.finish();
    }

    @Override
    public void onError(String msg) {
        onFailure(msg);
    }

    /**
     * Saving can be tried again: the placeholder that saving removed goes back in front and
     * Complete is enabled.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
        // Index 0 matches where initEvents puts the placeholder, so the next save's size check and
        // remove("") work again.
        compressCallback.sourcePaths.add(0, "");
        compressCallback.saveClickListener.activity.getLoadingView(compressCallback.saveClickListener.activity).hide();
        compressCallback.saveClickListener.activity.getCompleteButton(compressCallback.saveClickListener.activity).setEnabled(true);
    }
}

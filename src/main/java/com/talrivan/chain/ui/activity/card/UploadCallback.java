package com.talrivan.chain.ui.activity.card;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

public class UploadCallback implements ModelCallback<UpFilesBean> {
    public final CompressAndUploadListener compressListener;

    public UploadCallback(CompressAndUploadListener compressListener) {
        this.compressListener = compressListener;
    }

    @Override
    public void onSuccess(UpFilesBean o) {
        // Result j replaces the entry at indexList[j]. With indexList [1, 3], data[0] goes to
        // position 1 and data[1] to position 3.
        for (int j = 0; j < o.getData().size(); j++) {

            compressListener.imageList.set((Integer) compressListener.indexList.get(j), ((UpFilesBean.DataBean) o.getData().get(j)).getUrlAddr());
        }
        compressListener.submitListener.activity.getEditBean().setImgList(compressListener.imageList);
        compressListener.intent.putExtra("data", compressListener.submitListener.activity.getEditBean());
        compressListener.submitListener.activity.setResult(Activity.RESULT_OK, compressListener.intent);
        // The loading view is hidden before finishing, once every local path has become a URL.
        compressListener.submitListener.activity.getLoadingView().hide();

        compressListener.submitListener.activity.finish();
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onFailure(String errCode) {

    }
}

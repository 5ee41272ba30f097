/*
 * Finishes one single-file upload started by UploadSource. On success it stores the server's
 * attachment data in mediaRecords and the local path in localPaths, both keyed by the returned oss
 * link, then emits that link and completes.
 */
package com.talrivan.chain.ui.activity.publish;

import com.tencent.qcloud.tuicore.bean.MypicBean;
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import io.reactivex.ObservableEmitter;

public class UploadCallback implements ModelCallback<PublichUploadBean> {
    public final UploadSource source;
    public final ObservableEmitter emitter;

    public UploadCallback(UploadSource source, ObservableEmitter emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(PublichUploadBean result) {
        PublichUploadBean.DataBean data = result.getData();
        MypicBean.DataBean.RecordsBean record = new MypicBean.DataBean.RecordsBean(data.getOriginalName(),
                data.getLink(), data.getOssLink(), data.getAttachSize());
        //上传本地保存
        source.owner.activity.mediaRecords.put(data.getOssLink(), record);
        source.owner.activity.localPaths.put(data.getOssLink(), source.path);
        emitter.onNext(data.getOssLink());
        emitter.onComplete();
    }

    @Override
    public void onError(String msg) {
        // An error completes the stream without a value, so the file is left out of uploadedPaths
        // and concat moves on to the next upload.
        emitter.onComplete();
    }

    @Override
    public void onFailure(String msg) {
        emitter.onComplete();
    }
}

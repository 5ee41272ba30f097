/*
 * Takes the reply of the batch upload of video thumbnails and stores each returned item in the
 * activity's maps, so that the grid and publish can find each video's cover. It reaches the
 * activity through the observer's owner, which also holds the thumbnail paths and indexes gathered
 * during the file scan and the server paths gathered during the single uploads. On success, error
 * and failure alike it refreshes the grid with the uploaded paths and hides the loader, so the
 * spinner that processSelectedFiles showed is ended.
 */
package com.talrivan.chain.ui.activity.publish;

import com.tencent.qcloud.tuicore.bean.MypicBean;
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
import com.tencent.qcloud.tuicore.bean.PublishArrayUploadBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import java.util.List;

public class BatchUploadCallback implements ModelCallback<PublishArrayUploadBean> {
    public final UploadCompleteObserver observer;

    public BatchUploadCallback(UploadCompleteObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(PublishArrayUploadBean result) {
        List<PublichUploadBean.DataBean> data = result.getData();
        // Reply item i is paired with thumbPaths at i, which matches the order in which
        // UploadCompleteObserver built the file list.
        for (int i = 0; i < data.size(); i++) {
            PublichUploadBean.DataBean dataBean = data.get(i);
            MypicBean.DataBean.RecordsBean records = new MypicBean.DataBean.RecordsBean(dataBean.getOriginalName(),
                    dataBean.getLink(), dataBean.getOssLink(), dataBean.getAttachSize());
            observer.owner.activity.mediaRecords.put(dataBean.getOssLink(), records);
            observer.owner.activity.uploadLocalPaths.put(dataBean.getOssLink(),
                    observer.owner.thumbPaths.get(i).toString());
            // uploadData is keyed by the uploaded video's server path, which is looked up through
            // thumbIndexes, and not by the cover's own link.
            observer.owner.activity.uploadData.put((String) observer.owner.uploadedPaths.get(
                    (int) observer.owner.thumbIndexes.get(i)), dataBean);
        }
        observer.owner.activity.refreshImageList(observer.owner.uploadedPaths);
        observer.owner.activity.binding.loadingView.hide();
    }

    @Override
    public void onError(String msg) {
        observer.owner.activity.refreshImageList(observer.owner.uploadedPaths);
        observer.owner.activity.binding.loadingView.hide();

    }

    @Override
    public void onFailure(String msg) {
        observer.owner.activity.refreshImageList(observer.owner.uploadedPaths);
        observer.owner.activity.binding.loadingView.hide();

    }
}

/*
 * Collects the server paths of uploaded files in order. After the last single upload, it either
 * refreshes the grid at once or, when video thumbnails were made, sends them all in one batch
 * whose callback does the refresh.
 */
package com.talrivan.chain.ui.activity.publish;

import android.util.Log;

import com.tencent.qcloud.tuicore.model.PublishModle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

public class UploadCompleteObserver implements Observer<String> {
    public final ThumbnailUploadObserver owner;

    public UploadCompleteObserver(ThumbnailUploadObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String path) {
        Log.d("===", "====" + path);
        owner.uploadedPaths.add(path);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (owner.thumbPaths.size() == 0) {
            owner.activity.refreshImageList(owner.uploadedPaths);
            owner.activity.binding.loadingView.hide();
        } else {
            // Thumbnail paths become File objects in the same order, and BatchUploadCallback
            // matches its reply items to thumbPaths by that index.
            List<File> fileParts =
                    (List<File>) owner.thumbPaths.stream().map(item -> new File(item.toString()))
                            .collect(Collectors.toList());
            PublishModle.getInstance().uploadBatch(fileParts, new BatchUploadCallback(this));
        }
    }
}

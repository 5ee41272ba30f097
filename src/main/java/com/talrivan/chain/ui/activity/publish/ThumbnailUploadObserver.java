/*
 * Receives the media paths emitted while the selected files are scanned and wraps each in an
 * upload that has not started yet, then starts them in order when the scan ends. Its lists are
 * shared: it fills allPaths and uploadSources, the scan fills thumbPaths and thumbIndexes, and
 * UploadCompleteObserver fills uploadedPaths.
 */
package com.talrivan.chain.ui.activity.publish;

import app.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ThumbnailUploadObserver implements Observer<String> {


    public final PublishContentActivity activity;
    public final List allPaths;
    public final List uploadSources;
    public final List uploadedPaths;
    public final List thumbPaths;
    public final List thumbIndexes;

    public ThumbnailUploadObserver(PublishContentActivity activity, List allPaths, List uploadSources, List uploadedPaths, List thumbPaths, List thumbIndexes) {
        this.activity = activity;
        this.allPaths = allPaths; //所有的文件
        this.uploadSources = uploadSources; //要上传的文件
        this.uploadedPaths = uploadedPaths;
        this.thumbPaths = thumbPaths; //缩略图的地址
        this.thumbIndexes = thumbIndexes;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String path) {
        LogUtil.log("file-63" + path);
        allPaths.add(path);
        // Observable.create defers the work, so no upload starts until concat subscribes to this
        // source.
        Observable uploadSource = Observable.create(new UploadSource(this, path));
        uploadSources.add(uploadSource);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // concat subscribes to each upload only after the previous one completes. Uploads
        // therefore run one at a time, and uploadedPaths keeps the selection order, minus any that
        // failed.
        Observable.concat(uploadSources).subscribe(new UploadCompleteObserver(this));
    }
}

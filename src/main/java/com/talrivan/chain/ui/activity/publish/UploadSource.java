/*
 * Delays the upload of one file until it is subscribed. Each subscription calls
 * attachpublishupload for the file at path and gives the emitter to an UploadCallback, which emits
 * the resulting link and completes.
 */
package com.talrivan.chain.ui.activity.publish;

import com.tencent.qcloud.tuicore.model.PublishModle;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class UploadSource implements ObservableOnSubscribe<String> {
    public final ThumbnailUploadObserver owner;
    public final String path;

    public UploadSource(ThumbnailUploadObserver owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        PublishModle.getInstance().attachpublishupload(new File(path), new UploadCallback(this, emitter));
    }
}

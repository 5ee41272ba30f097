package com.talrivan.chain.ui.activity.publish;

import com.tencent.qcloud.tuicore.model.PublishModle;

import e.a.d_2;
import e.a.e_2;

import java.io.File;

/**
 * Uploads one local file and emits its server link through UploadCallback.
 */
public class UploadSource implements e_2<String> {
    public final ThumbnailUploadObserver owner;
    public final String path;

    public UploadSource(ThumbnailUploadObserver owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void a(d_2<String> emitter) throws Exception {
        PublishModle.getInstance().attachpublishupload(new File(path), new UploadCallback(this, emitter));
    }
}

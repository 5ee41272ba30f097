package com.talrivan.chain.ui.activity.card;

import android.content.Intent;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import app.main.core.util.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.a.a.f_2;

/**
 * Collects compressed files and uploads them all at once when every queued path has produced one.
 */
public class CompressCallback implements f_2 {
    public final SaveClickListener saveListener;
    public final List compressedPaths;
    public final List pendingPaths;
    public final List allImages;
    public final List indices;
    public final Intent resultIntent;

    public CompressCallback(SaveClickListener saveListener, List compressedPaths, List pendingPaths, List allImages, List indices, Intent resultIntent) {
        this.saveListener = saveListener;
        this.compressedPaths = compressedPaths;
        this.pendingPaths = pendingPaths;
        this.allImages = allImages;
        this.indices = indices;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void a(File file) {
        AppLog.log("file--" + file.getAbsolutePath());
        AppLog.log("file--" + file.length());
        compressedPaths.add(file.getAbsolutePath());
        // Upload starts only when the output count equals the input count. For example, 3 local
        // images start the upload on the third callback.
        if (compressedPaths.size() == pendingPaths.size()) {
            List<File> files = new ArrayList<>();
            for (String compressedPath : (List<String>) compressedPaths) {
                files.add(new File(compressedPath));
            }
            HttpGetMessage.getInstance().uploadImage(files, new UploadCallback(this));
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}

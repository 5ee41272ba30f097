/*
 * Collects Luban compression results for one save started by SubmitClickListener. When there is
 * one compressed path per pending local path, it sends all of them in a single HttpGetMessage
 * upload. The UploadCallback it creates reads this object's public fields to write the returned
 * URLs back into imageList and finish the activity. If compression fails, it uploads the original
 * pending files instead, and it does so at most once per listener.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import app.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class CompressAndUploadListener implements OnCompressListener {
    public final SubmitClickListener submitListener;
    /**
     * Compressed file paths, appended in the order Luban reports them; the caller passes a new
     * empty list.
     */
    public final List uploadedPaths;
    public final List pendingPaths;
    public final List imageList;
    /**
     * Position in imageList of each pending path; UploadCallback puts the j-th returned URL at
     * indexList.get(j).
     */
    public final List indexList;
    public final Intent intent;
    /**
     * Set by the first onError, so that later errors from the same batch return early instead of
     * starting another upload.
     */
    private boolean fallbackUploaded;

    public CompressAndUploadListener(SubmitClickListener submitListener, List uploadedPaths, List pendingPaths, List imageList, List indexList, Intent intent) {
        this.submitListener = submitListener;
        this.uploadedPaths = uploadedPaths;
        this.pendingPaths = pendingPaths;
        this.imageList = imageList;
        this.indexList = indexList;
        this.intent = intent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        LogUtil.log("file--" + file.getAbsolutePath());
        LogUtil.log("file--" + file.length());
        uploadedPaths.add(file.getAbsolutePath());
        // 全部压缩完成后一次性上传
        if (uploadedPaths.size() == pendingPaths.size()) {
            List<File> upLoadFiles = new ArrayList<>();
            for (String value : (List<String>)uploadedPaths) {
                upLoadFiles.add(new File(value));
            }

            HttpGetMessage.getInstance().uploadImage(upLoadFiles, new UploadCallback(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log("compress error--" + e);
        // 压缩失败时改为上传原图，保持 pendingPaths 顺序
        if (fallbackUploaded) {
            return;
        }
        fallbackUploaded = true;
        List<File> upLoadFiles = new ArrayList<>();
        for (String value : (List<String>) pendingPaths) {
            upLoadFiles.add(new File(value));
        }
        HttpGetMessage.getInstance().uploadImage(upLoadFiles, new UploadCallback(this));
    }
}

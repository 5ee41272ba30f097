/*
 * Receives Luban's result for each file in a batch of local images and adds the compressed file's
 * path to a shared list. Once that list is as long as the list of paths sent for compression, it
 * uploads every file in one HttpGetMessage call. The constructor that built it decides the upload
 * callback: the SubmitClickListener one gives an UploadResultCallback, the SaveClickListener one
 * an UploadCallback, and both are handed this instance. On a compression error the uncompressed
 * originals are uploaded instead, at most once.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;


import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import app.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Collects compressed files and uploads them all at once when every queued path has produced one.
 * Collects compressed files and starts one upload once every pending path has produced a file.
 * Built by SaveClickListener (upload reported to UploadCallback) or by SubmitClickListener (upload
 * reported to UploadResultCallback).
 */
public class CompressCallback implements OnCompressListener {
    public SaveClickListener saveListener;
    /**
     * Starts empty and gains one absolute path per onSuccess call; its size, compared with
     * pendingPaths, decides when to upload.
     */
    public final List<String> compressedPaths;
    public final List pendingPaths;
    public List allImages;
    /**
     * Held with allImages or allPaths and resultIntent in public fields for the upload callback
     * that receives this instance; nothing here reads them.
     */
    public final List<Integer> indices;
    public final Intent resultIntent;
    /**
     * Null when the SaveClickListener constructor ran, which sends that path to an UploadCallback.
     */
    public SubmitClickListener submitListener;
    public List<String> allPaths;
    /**
     * Stops repeated onError calls from starting more than one fallback upload.
     */
    private boolean fallbackUploaded;

    public CompressCallback(SaveClickListener saveListener, List compressedPaths, List pendingPaths, List allImages, List indices, Intent resultIntent) {
        this.saveListener = saveListener;
        this.compressedPaths = compressedPaths;
        this.pendingPaths = pendingPaths;
        this.allImages = allImages;
        this.indices = indices;
        this.resultIntent = resultIntent;
    }

    public CompressCallback(SubmitClickListener submitListener, List<String> compressedPaths,
                            List<String> pendingPaths, List<String> allPaths,
                            List<Integer> indices, Intent resultIntent) {
        this.submitListener = submitListener;
        this.compressedPaths = compressedPaths;
        this.pendingPaths = pendingPaths;
        this.allPaths = allPaths;
        this.indices = indices;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        if (submitListener != null) {
            // 压缩成功后调用，file 为压缩后的图片
            LogUtil.log("file--" + file.getAbsolutePath());
            LogUtil.log("file--" + file.length());
            compressedPaths.add(file.getAbsolutePath());
            // 全部压缩完成后上传图片
            if (compressedPaths.size() == pendingPaths.size()) {

                List<File> filesToUpLoad = new ArrayList<>();
                for (String v : compressedPaths) {
                    filesToUpLoad.add(new File(v));
                }
                HttpGetMessage.getInstance().uploadImage(filesToUpLoad, new UploadResultCallback(this));
            }
            return;
        }
        LogUtil.log("file--" + file.getAbsolutePath());
        LogUtil.log("file--" + file.length());
        compressedPaths.add(file.getAbsolutePath());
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
        // 当压缩过程出现问题时调用: the originals are uploaded instead, in pendingPaths order
        LogUtil.log("compress error--" + throwable);
        if (fallbackUploaded) {
            return;
        }
        fallbackUploaded = true;
        List<File> files = new ArrayList<>();
        for (String path : (List<String>) pendingPaths) {
            files.add(new File(path));
        }
        HttpGetMessage.getInstance().uploadImage(files, submitListener != null ? new UploadResultCallback(this) : new UploadCallback(this));
    }
}

/*
 * Collects Luban's compression results for one product save and, once every local image has one,
 * uploads the batch through HttpGetMessage with a ProductUploadResultCallback that writes the
 * returned URLs back. The fields give that callback the save's state: all image paths, the result
 * intent and the listener that reaches the activity. As called from ProductSaveClickListener, the
 * indexs field receives the local source paths and compressedPaths receives their integer
 * positions.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;

import app.util.LogUtil;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class ProductCompressCallback implements OnCompressListener {
    public final ProductSaveClickListener saveClickListener;
    public final List mTargetPaths;
    public final List indexs;
    public final List sourcePaths;
    public final List compressedPaths;
    public final Intent intent;
    private boolean fallbackUploaded;

    public ProductCompressCallback(
            ProductSaveClickListener saveClickListener,
            List mTargetPaths,
            List indexs,
            List sourcePaths,
            List compressedPaths,
            Intent intent) {
        this.saveClickListener = saveClickListener;
        this.mTargetPaths = mTargetPaths;
        this.indexs = indexs;
        this.sourcePaths = sourcePaths;
        this.compressedPaths = compressedPaths;
        this.intent = intent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        LogUtil.log("file--" + file.getAbsolutePath());
        LogUtil.log("file--" + file.length());
        mTargetPaths.add(file.getAbsolutePath());
        // The indexs field holds the local sources, so the upload starts once the results match
        // them in number, e.g. on the second result of two. ProductUploadResultCallback maps URLs
        // to positions by this arrival order.
        if (mTargetPaths.size() == indexs.size()) {
            List<File> fileList = new ArrayList<>();
            for (String s : (List<String>) mTargetPaths) {
                fileList.add(new File(s));
            }
            HttpGetMessage.getInstance().uploadImage(fileList, new ProductUploadResultCallback(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        // A file that fails to compress: the originals are uploaded instead, in the same order.
        LogUtil.log("compress error--" + e);
        // Later errors in the same batch are ignored, so the fallback upload starts at most once.
        if (fallbackUploaded) {
            return;
        }
        fallbackUploaded = true;
        List<File> fileList = new ArrayList<>();
        for (String s : (List<String>) indexs) {
            fileList.add(new File(s));
        }
        HttpGetMessage.getInstance().uploadImage(fileList, new ProductUploadResultCallback(this));
    }
}

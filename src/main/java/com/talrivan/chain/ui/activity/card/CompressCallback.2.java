package com.talrivan.chain.ui.activity.card;

import android.content.Intent;

import app.core.common.util.LogUtil;

import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.a.a.f_2;

/**
 * Collects compressed files and starts one upload once every pending path has produced a file.
 */
public class CompressCallback implements f_2 {
    public final SubmitClickListener submitListener;
    public final List<String> compressedPaths;
    public final List<String> pendingPaths;
    public final List<String> allPaths;
    public final List<Integer> indices;
    public final Intent resultIntent;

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
    public void a(File file) {
        // 压缩成功后调用，file 为压缩后的图片
        LogUtil.log("file--" + file.getAbsolutePath());
        LogUtil.log("file--" + file.length());
        // Files arrive one at a time. The list grows until it matches pendingPaths in size.
        compressedPaths.add(file.getAbsolutePath());
        // 全部压缩完成后上传图片
        if (compressedPaths.size() == pendingPaths.size()) {

            List<File> filesToUpLoad = new ArrayList<>();
            for (String v : compressedPaths) {
                filesToUpLoad.add(new File(v));
            }
            // The uploaded URLs are later matched to indices by position, so this file order
            // decides which slot each URL fills.
            HttpGetMessage.getInstance().uploadImage(filesToUpLoad, new UploadResultCallback(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        // 当压缩过程出现问题时调用
    }
}

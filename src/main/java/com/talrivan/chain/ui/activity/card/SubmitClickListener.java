/*
 * Both editor screens go through the same save steps. The listener copies the three text inputs
 * into the bean and drops the add-image slot. It then splits the images into remote URLs and local
 * paths. It either finishes at once or compresses the local paths with Luban, and the compress and
 * upload callbacks then finish the activity. If an upload fails, UploadCallback puts the slot back
 * into the list edited here.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Handles Complete. It writes the form back into editBean, uploads local images, and returns the
 * bean with RESULT_OK.
 * Built by HorRedactContentActivity (activity) or by RedactImgContentActivity (imgActivity).
 */
public class SubmitClickListener implements View.OnClickListener {
    /**
     * Only one of these two is set, by whichever constructor ran; onClick chooses its branch by
     * checking imgActivity.
     */
    public HorRedactContentActivity activity;
    public RedactImgContentActivity imgActivity;

    public SubmitClickListener(HorRedactContentActivity activity) {
        this.activity = activity;
    }

    public SubmitClickListener(RedactImgContentActivity activity) {
        this.imgActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (imgActivity != null) {
            onClick(v, imgActivity);
            return;
        }
        // UiUtil.isFastClick drops repeated taps; Complete then stays disabled unless
        // UploadCallback.onFailure enables it again.
        if (UiUtil.isFastClick()) return;
        activity.getCompleteButton().setEnabled(false);
        activity.getEditBean().setMsg(activity.getBinding().etContext.getText().toString());
        activity.getEditBean().setTitle(activity.getBinding().etTitle.getText().toString());
        activity.getEditBean().setUrl(activity.getBinding().etUrl.getText().toString().trim());
        Intent intent = new Intent();
        if (activity.getImageAdapter().getPaths().size() == 1) { //如果只有空图片
            activity.getEditBean().setImgList(null);
            intent.putExtra("data", activity.getEditBean());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.getLoadingView().show();
            final List<String> imageList = activity.getImageAdapter().getPaths();
            // Removes the first empty string, the add-image slot, so the indices recorded below
            // count positions without it.
            imageList.remove("");
            List<String> unfinishImages = new ArrayList<>();
            List<Integer> indexList = new ArrayList<>();
            ArrayList<String> upLoadFiles = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                // A path containing "http" counts as already uploaded and keeps its place; for
                // example, [url, /a.jpg, /b.jpg] gives pending [/a.jpg, /b.jpg] with indices [1,
                // 2].
                if (!imageList.get(i).contains("http")) {
                    unfinishImages.add(imageList.get(i));
                    indexList.add(i);
                }
            }

            if (unfinishImages.size() > 0) {
                // ignoreBy(200) leaves files under 200 KB uncompressed; the listener receives the
                // lists and the intent so that UploadCallback can fill in the URLs and finish.
                Luban.with(activity).load(unfinishImages).ignoreBy(200).filter(new NonGifFilter(this)).setCompressListener(new CompressAndUploadListener(this, upLoadFiles, unfinishImages, imageList, indexList, intent)).launch();

            } else {
                // With no local paths, the list already holds only URLs and goes back unchanged.
                activity.getEditBean().setImgList(imageList);
                intent.putExtra("data", activity.getEditBean());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }
    }

    /**
     * Same steps as the branch above, applied through RedactImgContentActivity's fields
     * tvComplete, editBean, binding, adapter and loadingView.
     */
    private void onClick(View v, RedactImgContentActivity activity) {
        if (UiUtil.isFastClick()) return;

        activity.tvComplete.setEnabled(false);
        activity.editBean.setMsg(activity.binding.etContext.getText().toString());
        activity.editBean.setTitle(activity.binding.etTitle.getText().toString());
        activity.editBean.setUrl(activity.binding.etUrl.getText().toString().trim());

        Intent intent = new Intent();
        //无图片
        if (activity.adapter.getImagePaths().size() == 1) {
            activity.editBean.setImgList(null);
            intent.putExtra("data", activity.editBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.loadingView.show();
            List<String> imagePathsToUpload = activity.adapter.getImagePaths();
            imagePathsToUpload.remove("");
            // 待上传图片路径
            List<String> pathsToUpload = new ArrayList<>();
            // 会保留每个 pathsToUpload 的下标
            List<Integer> indices = new ArrayList<>();

            // 压缩结果文件
            ArrayList<String> compressedPaths = new ArrayList<>();

            // 遍历路径列表，找出待上传的本地图片路径
            for (int i = 0; i < imagePathsToUpload.size(); i++) {

                // 已经是网络图片路径，无需处理
                if (imagePathsToUpload.get(i).contains("http")) {
                    continue;
                } else {
                    pathsToUpload.add(imagePathsToUpload.get(i)); // 将待上传的图片路径添加到 pathsToUpload 列表中
                    indices.add(i); // 记录下标，以便后续重新赋值
                }
            }

            if (pathsToUpload.size() > 0) {
                Luban.with(activity)
                        .load(pathsToUpload)
                        .ignoreBy(200)
                        .filter(new GifFilter(this))
                        .setCompressListener(new CompressCallback(this, compressedPaths, pathsToUpload, imagePathsToUpload, indices, intent))
                        .launch();
            } else {
                activity.editBean.setImgList(imagePathsToUpload);
                intent.putExtra("data", activity.editBean);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

    }
}

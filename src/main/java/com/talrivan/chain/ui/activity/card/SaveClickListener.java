/*
 * Handles the complete button. It checks the link and the dynamic content, copies the edited
 * content, title and link into the screen's EditBean, and then either returns the bean at once or
 * gives the local images to Luban, whose CompressCallback uploads them. Paths containing http are
 * not compressed.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class SaveClickListener implements View.OnClickListener {
    public final RedactContentActivity activity;

    public SaveClickListener(RedactContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored when UiUtil reports a fast repeat click.
        if (UiUtil.isFastClick()) {
            return;
        }
        // A non-empty link must contain http somewhere; an empty link passes.
        if (!TextUtils.isEmpty(activity.getBinding().etUrl.getText().toString()) && !activity.getBinding().etUrl.getText().toString().contains("http")) {
            ToastUtil.toastShortMessage("请输入发布内容有效的链接地址");
            return;
        }

        if (activity.getContentEdit().getText().toString().trim().length() == 0 && activity.getType() == RedactContentActivity.TYPE_SEVEN && activity.getBinding().tvTitle.getText().toString().contains("动态")) {
            activity.showToast("请输入动态内容");
            return;
        }
        // Disabled before any work, so a second tap cannot start another save.
        activity.getCompleteButton().setEnabled(false);
        activity.getEditBean().setMsg(activity.getBinding().etContext.getText().toString());
        activity.getEditBean().setTitle(activity.getBinding().etTitle.getText().toString());
        activity.getEditBean().setUrl(activity.getBinding().etUrl.getText().toString().trim());
        Intent intent = new Intent();
        // A size of 1 means only the empty entry is left, so the bean is returned with no image
        // list.
        if (activity.getImageAdapter().getPaths().size() == 1) {
            activity.getEditBean().setImgList(null);
            intent.putExtra("data", activity.getEditBean());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.getLoadingView().show();
            List<String> imgs = activity.getImageAdapter().getPaths();
            // Removes the empty entry from the adapter's own list, first occurrence only.
            imgs.remove("");
            //需要上传的额图片
            List<String> compressedPaths = new ArrayList<>();
            List<Integer> indices = new ArrayList<>();
            //完成压缩的图片
            ArrayList<String> pathSave = new ArrayList<>();
            // Example: the entries empty, a path containing http and /sd/b.jpg become imgs of two,
            // with /sd/b.jpg queued for compression and index 1 recorded.
            for (int i = 0; i < imgs.size(); i++) {
                if (!imgs.get(i).contains("http")) {
                    compressedPaths.add(imgs.get(i));
                    indices.add(i);
                }
            }
            if (compressedPaths.size() > 0) {
                // Files under 200 KB are not compressed and ImageFilter excludes GIFs; pathSave
                // starts empty and CompressCallback fills it.
                Luban.with(activity).load(compressedPaths)
                        .ignoreBy(200)
                        .filter(new ImageFilter(this)) // 设置压缩条件
                        .setCompressListener(new CompressCallback(this, pathSave, compressedPaths, imgs, indices, intent))
                        .launch();
            } else {
                activity.getEditBean().setImgList(imgs);
                intent.putExtra("data", activity.getEditBean());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

    }
}

/*
 * Handles the Complete tap in the product editor by copying the form fields into the product. It
 * then either returns the product at once or, when local images need uploading, hands them to
 * Luban for compression and to ProductCompressCallback, whose upload callback finishes the
 * activity. Complete is disabled at the start of each save, and only an upload failure enables it
 * again.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ProductSaveClickListener implements View.OnClickListener {
    public final ProductRedactContentActivity activity;

    public ProductSaveClickListener(ProductRedactContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtil.isFastClick()) {
            return;
        }
        TextView completeButton = activity.getCompleteButton(activity);
        completeButton.setEnabled(false);
        activity.getProduct(activity).setMsg(activity.getBinding(activity).etContext.getText().toString());
        activity.getProduct(activity).setTitle(activity.getBinding(activity).etTitle.getText().toString());
        activity.getProduct(activity).setUrl(activity.getBinding(activity).etUrl.getText().toString().trim());
        Intent intent = new Intent();
        // A single entry is only the placeholder, so the product is returned with no images.
        if (activity.getImageAdapter(activity).getImagePaths().size() == 1) {
            activity.getProduct(activity).setImgList(null);
            intent.putExtra("data", activity.getProduct(activity));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.getLoadingView(activity).show();
            List<String> sourcePaths = activity.getImageAdapter(activity).getImagePaths();
            // Removes the placeholder from the adapter's own list; a failed upload puts it back at
            // index 0.
            sourcePaths.remove("");
            final List<String> sourcePath = new ArrayList<>();
            final List<Integer> indexs = new ArrayList<>();
            final List mTargetPaths = new ArrayList<>();
            // Only local images are compressed and uploaded; remote ones are kept as-is
            for (int i = 0; i < sourcePaths.size(); i++) {
                if (!sourcePaths.get(i).contains("http")) {
                    sourcePath.add(sourcePaths.get(i));
                    indexs.add(i);
                }
            }
            if (sourcePath.size() > 0) {
                Luban
                        .with(activity)
                        .load(sourcePath)
                        .ignoreBy(200)
                        .filter(new ProductImageFilter(this))
                        .setCompressListener(new ProductCompressCallback(this, mTargetPaths, sourcePath, sourcePaths, indexs, intent))
                        .launch();
            } else {
                activity.getProduct(activity).setImgList(sourcePaths);
                intent.putExtra("data", activity.getProduct(activity));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}

package com.talrivan.chain.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import k.a.a.e_2;

public class SubmitClickListener implements View.OnClickListener {
    public final HorRedactContentActivity activity;

    public SubmitClickListener(HorRedactContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are ignored, and the button is disabled so one tap submits once.
        if (UiUtil.isFastClick()) return;
        activity.getCompleteButton().setEnabled(false);
        activity.getEditBean().setMsg(activity.getBinding().etContext.getText().toString());
        activity.getEditBean().setTitle(activity.getBinding().etTitle.getText().toString());
        activity.getEditBean().setUrl(activity.getBinding().etUrl.getText().toString().trim());
        Intent intent = new Intent();
        // One entry is just the add-image slot, so the result carries a null image list, not an
        // empty one.
        if (activity.getImageAdapter().getPaths().size() == 1) { //如果只有空图片
            activity.getEditBean().setImgList(null);
            intent.putExtra("data", activity.getEditBean());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.getLoadingView().show();
            final List<String> imageList = activity.getImageAdapter().getPaths();
            // Removes the first empty entry, the add-image slot, before indices are recorded.
            imageList.remove("");
            List<String> unfinishImages = new ArrayList<>();
            List<Integer> indexList = new ArrayList<>();
            ArrayList<String> upLoadFiles = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                // Entries without "http" are treated as local files. Their positions are kept so
                // the uploaded URLs replace them in place.
                if (!imageList.get(i).contains("http")) {
                    unfinishImages.add(imageList.get(i));
                    indexList.add(i);
                }
            }

            if (unfinishImages.size() > 0) {
                e_2.j(activity).o(unfinishImages).j(200).i(new NonGifFilter(this)).p(new CompressAndUploadListener(this, upLoadFiles, unfinishImages, imageList, indexList, intent)).k();

            } else {
                activity.getEditBean().setImgList(imageList);
                intent.putExtra("data", activity.getEditBean());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }
    }
}

/*
 * Shows the card user's avatar full screen through OpenImage when the avatar view is clicked.
 */
package com.talrivan.chain.ui.activity;

import android.widget.ImageView;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.OpenImage;

import java.util.ArrayList;

public class AvatarPreviewListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public AvatarPreviewListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        // 预览头像大图
        ArrayList<String> photosetpeople = new ArrayList<>();
        // The list holds one item, so click position 0 is its only entry; the URL is the same
        // userCenterAvatar that Glide loaded into the avatar view.
        photosetpeople.add(bean.getData().getUserCenterAvatar());
        // The preview starts from the card's avatar view, read through getAvatar3, with
        // centre-crop as its scale type.
        OpenImage.with(callback.activity)
                .setClickImageView(SCardActivity.getAvatar3(callback.activity))
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrlList(photosetpeople, MediaType.IMAGE)
                .setClickPosition(0)
                .show();
    }
}

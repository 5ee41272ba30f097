/*
 * Draws a QR code for the stored user id beside the user's avatar and name, and lets the user save
 * or share that image. initEvents reads the avatar URL, name and id from ShareUtils, builds the
 * content string, encodes it into qrBitmap, shows it, and then binds the buttons. It uses the
 * views found in initViews, so initViews must have run first. The save and share paths both read
 * qrBitmap and return early while it is null.
 */
package com.talrivan.chain.ui.activity.my;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.forward.ForwardSheetFragment;
import app.util.LogUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class QRCodeActivity extends BaseActivity {

    public ImageView backButton;
    public ShapeableImageView userHeadImage;
    public TextView userNameText;
    public ImageView qrCodeImage;
    public ImageView savePictureButton;
    public ImageView sharePictureButton;
    /**
     * Null until initEvents encodes the code; the save and share handlers check it before use.
     */
    public Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        Glide.with(this).load(ShareUtils.getString(this, ConstantUtil.USER_IMG, "")).into(userHeadImage);
        userNameText.setText(ShareUtils.getString(this, ConstantUtil.USER_NAME, ""));
        // The id defaults to an empty string when none is stored, which leaves the code parameter
        // empty. An id of 42 gives ERWEIMA_URL + "?code=42&type=personal".
        String indivViduleId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
        String content = ConstantUtil.ERWEIMA_URL + "?code=" + indivViduleId + "&type=personal";
        LogUtil.log("QRCodeActivity content = " + content);
        // The requested size is 186dp converted to pixels, for example 558 px on a screen with
        // density 3, drawn in black.
        qrBitmap = QRCodeEncoder.syncEncodeQRCode(content, DisplayUtil.dip2px(this, 186.0F), getResources().getColor(R.color.black));
        qrCodeImage.setImageBitmap(qrBitmap);
        bindListeners();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void saveQrCodeToGallery() {
        if (null == this.qrBitmap){
            LogUtil.log("QRCodeActivity  二维码没加载出来 ");
            return;
        }
        // With storage permission already granted, the image is saved at once. Otherwise
        // PermissionPageUtils shows an explanation first, and its OK callback asks for the
        // permission through RxPermissions. A grant saves the image; a denial opens the permission
        // page again through the shorter overload.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ScreenshotUtil.saveImageToGallery(qrBitmap, this);
            showToast("已保存到系统相册");
        } else {
            PermissionPageUtils.jumpPermissionPage(this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                @Override
                public void getOk() {
                    new com.tbruyelle.rxpermissions2.RxPermissions(QRCodeActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    ScreenshotUtil.saveImageToGallery(qrBitmap, QRCodeActivity.this);
                                    showToast("已保存到系统相册");
                                } else {
                                    PermissionPageUtils.jumpPermissionPage(QRCodeActivity.this, "存储", "用于存储图片");
                                }
                            });
                }
            });
        }
    }

    private void shareQrCode() {
        if (null == this.qrBitmap){
            LogUtil.log("QRCodeActivity  二维码没加载出来 ");
            return;
        }
        // The sheet receives the bitmap itself under the key "bitmap" and is shown through the
        // activity's fragment manager.
        ForwardSheetFragment forwardSheet = ForwardSheetFragment.newBitmapInstance("bitmap",qrBitmap);
        forwardSheet.show(getSupportFragmentManager(), forwardSheet.getTag());
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.back);
        userHeadImage = findViewById(R.id.user_head);
        userNameText = findViewById(R.id.user_name);
        qrCodeImage = findViewById(R.id.qr_code);
        savePictureButton = findViewById(R.id.save_picture);
        sharePictureButton = findViewById(R.id.share_picture);
    }

    public final void bindListeners() {
        // Back uses a plain click listener, while save and share go through
        // RxViewUtil.RxViewOnclick.
        backButton.setOnClickListener(this::onBackClick);
        RxViewUtil.RxViewOnclick(savePictureButton, () -> {
            saveQrCodeToGallery();
        });
        RxViewUtil.RxViewOnclick(sharePictureButton, () -> {
            shareQrCode();
        });
    }
}

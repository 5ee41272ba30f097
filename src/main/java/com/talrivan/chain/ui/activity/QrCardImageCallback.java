/*
 * Fills the QR card dialog once the avatar bitmap has downloaded. It encodes a personal QR code
 * with the avatar as its logo and puts it into the dialog's image and into an inflated save layout
 * that is never shown. It then asks for the user's card list through CardInfoCallback to set the
 * name lines, and binds the save and forward icons to act on that save layout.
 */
package com.talrivan.chain.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

public class QrCardImageCallback implements UrltoBitmap.ImageDownloadListener {
    public final AddFriendActivity activity;
    public final View dialogView;
    public final ImageView qrImage;
    public final TextView nameText;
    public final String userName;
    public final ImageView saveButton;
    public final ImageView forwardButton;

    public QrCardImageCallback(AddFriendActivity activity, ImageView qrImage, TextView nameText,
                        String userName, ImageView saveButton, View dialogView, ImageView forwardButton) {
        this.activity = activity;
        this.qrImage = qrImage;
        this.nameText = nameText;
        this.userName = userName;
        this.saveButton = saveButton;
        this.dialogView = dialogView;
        this.forwardButton = forwardButton;
    }

    @Override
    public void onImageDownloaded(Bitmap bmp) {
        String userId = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");
        // Personal QR code with the downloaded avatar as logo
        Bitmap bp = QRCodeEncoder.syncEncodeQRCode(
                ConstantUtil.ERWEIMA_URL + "?code=" + userId + "&type=personal",
                DisplayUtil.dip2px(activity, 200F), Color.BLACK, bmp);
        qrImage.setImageBitmap(bp);
        // Inflated with no parent and never attached; this layout, not the dialog, is the picture
        // that saving and forwarding capture.
        final View view = LayoutInflater.from(activity).inflate(R.layout.group_ewmsave, null, false);
        ImageView erweima = view.findViewById(R.id.erweima);
        qrImage.setImageBitmap(bp);
        erweima.setImageBitmap(bp);
        TextView titleText = view.findViewById(R.id.title);
        TextView nameText1 = view.findViewById(R.id.name);
        titleText.setText("打开超链[扫一扫]，加我为好友");
        String myUserId = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");
        // The reply sets both the dialog's name line and the save layout's name line.
        HttpGetMessage.getInstance().getMyValidCardBasicInfoList(myUserId,
                new CardInfoCallback(this, nameText1));
        RxViewUtil.RxViewOnclick(saveButton, new SaveCardClickListener(this, view));
        RxViewUtil.RxViewOnclick(forwardButton, new ShareCardClickListener(this, view));
    }
}

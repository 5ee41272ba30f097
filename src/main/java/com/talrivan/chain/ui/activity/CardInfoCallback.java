package com.talrivan.chain.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Sets the name line on both the dialog and the off-screen card from the user's business cards.
 */
public class CardInfoCallback implements ModelCallback<BussinessCardBean> {
    public final QrCardImageCallback qrCallback;
    public final TextView cardNameText;

    public CardInfoCallback(QrCardImageCallback qrCallback, TextView cardNameText) {
        this.qrCallback = qrCallback;
        this.cardNameText = cardNameText;
    }

    @Override
    public void onSuccess(BussinessCardBean data) {
        // The first card with ifOpened == 1 wins. If none is open, both name views stay as they
        // are.
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIfOpened() == 1) {
                String post = data.getData().get(i).getPost();
                // A post P and user name N give "P-N". An empty post gives just "N".
                qrCallback.nameText.setText((TextUtils.isEmpty(post) ? "" : post + "-") + qrCallback.userName);
                cardNameText.setText((!TextUtils.isEmpty(post) ? post + "-" : "") + qrCallback.userName);
                break;
            }
        }
    }

    @Override
    public void onError(String status) {
        // On error or failure, the message is shown as a toast and both views fall back to the
        // plain user name.
        ToastUtil.toastLongMessage(status);
        qrCallback.nameText.setText(qrCallback.userName);
        cardNameText.setText(qrCallback.userName);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.toastLongMessage(error);
        qrCallback.nameText.setText(qrCallback.userName);
        cardNameText.setText(qrCallback.userName);
    }
}

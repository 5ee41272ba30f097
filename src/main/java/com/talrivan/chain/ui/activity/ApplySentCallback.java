/*
 * On success, turns the activity's add button into the waiting state, with the text 等待验证 and the
 * corner_notblue background. Errors and failures are shown as long toasts.
 */
package com.talrivan.chain.ui.activity;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

class ApplySentCallback implements ModelCallback<CardPrivacyBean> {

    private final CardInfoCallback cardInfoCallback;

    public ApplySentCallback(CardInfoCallback cardInfoCallback) {
        this.cardInfoCallback = cardInfoCallback;
    }

    @Override
    public void onSuccess(CardPrivacyBean data) {
        // The response body is not read; any success switches the button state.
        cardInfoCallback.activity.addButton.setText("等待验证");
        cardInfoCallback.activity.addButton.setBackground(cardInfoCallback.activity.getResources().getDrawable(R.drawable.corner_notblue));

    }

    @Override
    public void onError(String error) {
        ToastUtil.toastLongMessage(error);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.toastLongMessage(message);
    }
}

package com.talrivan.chain.ui.activity;

import app.adapter.SendCardAdapter;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Fills the card strip from the reply. On error or failure the message is toasted, the strip stays
 * empty and the dialog stays open.
 */
public class CardInfoCallback implements ModelCallback<UserCardBean> {

    public final CardDialogClick cardDialogClick;
    public final SendCardAdapter cardAdapter;

    public CardInfoCallback(CardDialogClick cardDialogClick, SendCardAdapter cardAdapter) {
        this.cardDialogClick = cardDialogClick;
        this.cardAdapter = cardAdapter;
    }

    @Override
    public void onSuccess(UserCardBean userCardBean) {
        cardAdapter.Y(userCardBean.getData());
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String failureMessage) {
        ToastUtil.toastLongMessage(failureMessage);
    }
}

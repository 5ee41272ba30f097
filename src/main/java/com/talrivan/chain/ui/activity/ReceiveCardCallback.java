/*
 * Receives the result of the card exchange request started by AcceptCallback and takes no action
 * on success, error or failure.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

class ReceiveCardCallback implements ModelCallback<MsgBean>{

    private final AcceptCallback callback;

    public ReceiveCardCallback(AcceptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(MsgBean data) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure(String message) {

    }
}

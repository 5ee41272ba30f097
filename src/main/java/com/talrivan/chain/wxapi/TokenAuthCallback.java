/*
 * First step after WeChat returns an authorization code. It receives the token exchanged for that
 * code and, unless it carries an error message, asks to verify it. It hands the token to
 * TokenResultCallback so that later steps can reach its access and refresh tokens.
 */
package com.talrivan.chain.wxapi;

import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 临时认证成功后调用
 */
public class TokenAuthCallback implements ModelCallback<WxTokenBean> {

    /**
     * The entry activity that began the sign-in. Every later step reaches it by following the
     * chain of back-references.
     */
    public final WXEntryActivity activity;

    public TokenAuthCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WxTokenBean tokenBean) {
        // A null errmsg is treated as success; any message is shown and the chain stops.
        if (tokenBean.getErrmsg() == null){
            HttpGetMessage.getInstance().tokenAuth(activity, tokenBean.getAccess_token(),
                    tokenBean.getOpenid(), new TokenResultCallback(this, tokenBean));
        } else {
            ToastUtil.toastLongMessage(tokenBean.getErrmsg());
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.toastLongMessage(errorMessage);
    }

}

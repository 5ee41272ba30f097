/*
 * Accept-button handler for a card whose relation state is 3. It posts acceptfriendapply and hands
 * the reply to AcceptRequestCallback, which reaches back through this object for the bean and the
 * activity.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class AcceptRequestListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public AcceptRequestListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        // The arguments are the applicant's user id, the stored USER_ID (empty if unset) and the
        // applicant's nickname.
        HttpGetMessage.getInstance().acceptfriendapply(bean.getData().getUserId(), ShareUtils.getString(callback.activity, ConstantUtil.USER_ID, ""), bean.getData().getNickName(),
                new AcceptRequestCallback(this));
    }
}

/*
 * Click handler for the accept button on a card opened with actionFlag 3. It sends the accept
 * request and routes the reply to AcceptRequestAltCallback, which reads this listener's bean and
 * callback.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class AcceptRequestAltListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public AcceptRequestAltListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        // The second argument is the stored USER_ID, or empty if none is saved.
        HttpGetMessage.getInstance().acceptfriendapply(bean.getData().getUserId(), ShareUtils.getString(callback.activity, ConstantUtil.USER_ID, ""), bean.getData().getNickName(),
                new AcceptRequestAltCallback(this));
    }
}

/*
 * Opens SetRemarkActivity with the card user's id and current remark; after returning, onResume
 * reloads the card so a changed remark appears as the displayed name.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class SetRemarkListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public SetRemarkListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        Intent intent = new Intent(callback.activity, SetRemarkActivity.class);
        intent.putExtra("userid", bean.getData().getUserId());
        // The remark may be empty when none is set, in which case the card shows the nickname.
        intent.putExtra("remark", bean.getData().getFriendRemark());
        callback.activity.startActivity(intent);
    }
}

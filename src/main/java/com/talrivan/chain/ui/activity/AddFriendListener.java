/*
 * Opens AddFridenActivity for the card's user. SmallVcardCallback binds it to the forget-message
 * button after its other bindings when the card was opened with timeout set.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class AddFriendListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public AddFriendListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        // Uses the same extra keys as AddFriendAltListener, so AddFridenActivity reads both paths
        // alike.
        Intent intent = new Intent(callback.activity, AddFridenActivity.class);
        // 信息来源
        intent.putExtra("applyAddSource", bean.getData().getSource());
        // id
        intent.putExtra("applyImUserId", bean.getData().getUserId());
        callback.activity.startActivity(intent);
    }
}

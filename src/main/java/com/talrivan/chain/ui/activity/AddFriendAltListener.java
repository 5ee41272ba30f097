/*
 * Opens AddFridenActivity for the card's user when the relation state is 0, passing the user's
 * source and id as extras.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class AddFriendAltListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public AddFriendAltListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        // The source may be null, in which case the extra is stored as null.
        Intent intent = new Intent(callback.activity, AddFridenActivity.class);
        // 信息来源
        intent.putExtra("applyAddSource", bean.getData().getSource());
        // id
        intent.putExtra("applyImUserId", bean.getData().getUserId());
        callback.activity.startActivity(intent);
    }
}

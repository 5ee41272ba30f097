/*
 * Opens PeopleDynActivity for the card's user, passing the user id as the "id" extra; the user's
 * own card opens the same activity without any extra.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class PeopleDynListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public PeopleDynListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        Intent intent = new Intent(callback.activity, PeopleDynActivity.class);
        intent.putExtra("id", bean.getData().getUserId());
        callback.activity.startActivity(intent);
    }
}

/*
 * Click handler that does nothing, bound to the forget-message button while a friend request waits
 * for verification (relation state 2).
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class PendingNoopListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;

    public PendingNoopListener(SmallVcardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext() {
    }
}

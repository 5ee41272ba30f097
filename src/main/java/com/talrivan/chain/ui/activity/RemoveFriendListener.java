/*
 * Delete-icon handler that opens the remove-friend bottom sheet for the card's user; the sheet
 * leads to the clear-history dialog and then to deleteFriend.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class RemoveFriendListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public RemoveFriendListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        SCardActivity.showRemoveFriend(callback.activity, bean.getData().getUserId());
    }
}

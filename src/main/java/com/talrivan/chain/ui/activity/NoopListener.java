/*
 * Click handler that does nothing; SmallVcardCallback binds it to the third-set container before
 * binding UserCardListener there.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class NoopListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;

    public NoopListener(SmallVcardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext() {
    }
}

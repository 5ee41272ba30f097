/*
 * Uses the same card layout as the other card holders, but layoutVariableViews is empty, so a row
 * built with this holder shows the layout's static content and nothing from the message.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class BCardMessageHolder extends MessageContentHolder {

    public BCardMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.card_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

    }
}

// Stand-in for TUIKit's MessageBaseHolder (com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder): a chat list row.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    /** The layout of the row's content; 0 for none. */
    public abstract int getVariableLayout();

    public void layoutViews(TUIMessageBean msg, int position) {
    }
}

/*
 * Handles the server's reply to accepting a friend request. On success it shows a toast and wraps
 * the applicant's nickname in a TipMessage serialized with Gson. It then hands a
 * SendFriendGreetingTask to the thread pool and requests page "1" of ten applications again, with
 * ReloadApplyCallback replacing the list. The adapter and position fields are read again by the
 * task on the pool thread to find the message recipient.
 */
package com.talrivan.chain.ui.activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AcceptApplyCallback implements ModelCallback<BaseBean> {

    /**
     * The adapter's data list holds FriendApplyBean.DataBean.RecordsBean entries, and position
     * indexes the accepted entry in it.
     */
    public final BaseQuickAdapter adapter;
    public final int position;
    /**
     * Gives access to NewFriendActivity, used here as the shared-preferences context and later for
     * finish().
     */
    public final ApplyItemClickListener listener;

    public AcceptApplyCallback(ApplyItemClickListener listener, BaseQuickAdapter adapter, int position) {
        this.listener = listener;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        ToastUtil.toastLongMessage("已接受");
        Gson gson = new Gson();
        TipMessage applyMessage = new TipMessage();
        // The row at position is cast to RecordsBean; the applicant's nickname becomes both the
        // tip text and the chat title passed to the task.
        applyMessage.apply = ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyImUserVO().getNickName();
        String applyUserId = ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyImUserId();
        String accpetUserName = ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyImUserVO().getNickName();
        String json = gson.toJson(applyMessage);
        // The IM send runs on the pool, and the reload below starts without waiting for it.
        ThreadPoolUtil.getInstance().execute(new SendFriendGreetingTask(this, json, applyUserId , accpetUserName));
        // Falls back to an empty user ID when nothing is stored under ConstantUtil.ID.
        HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(listener.activity, ConstantUtil.ID, ""), "1", "10", new ReloadApplyCallback(this));
    }

    /**
     * Errors and failures only show the message; the list is left as it was.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);

    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);

    }
}

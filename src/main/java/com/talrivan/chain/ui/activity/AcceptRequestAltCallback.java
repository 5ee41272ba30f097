/*
 * Handles the server reply when the user accepts a friend request from a card opened with
 * actionFlag 3. On success it shows a toast and hands a tip message to SendFriendMessageAltTask on
 * the shared thread pool. On errors it toasts the message, except for the code "10-2", which opens
 * a dialog about the 3000-friend limit.
 */
package com.talrivan.chain.ui.activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessage;

public class AcceptRequestAltCallback implements ModelCallback<BaseBean> {
    public final AcceptRequestAltListener listener;

    public AcceptRequestAltCallback(AcceptRequestAltListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseBean baseRes) {
        ToastUtil.toastLongMessage("已接受");
        Gson gson = new Gson();
        TipMessage tipMessage = new TipMessage();
        // The tip carries the applicant's nickname, and the JSON is built here so the background
        // task only has to send it.
        tipMessage.apply = listener.bean.getData().getNickName();
        final String userId = listener.bean.getData().getUserId();
        final String nickName = listener.bean.getData().getNickName();
        final String jsonStr = gson.toJson(tipMessage);
        ThreadPoolUtil.getInstance().execute(new SendFriendMessageAltTask(this, jsonStr, userId, nickName));
    }

    @Override
    public void onError(String i) {
        // i must be non-null; only an exact match picks the dialog, and any other code is toasted
        // as is.
        if (i.equals("10-2")) {
            PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", listener.callback.activity, new OpenServiceAltCancel(this), "咨询客服");
        } else {
            ToastUtil.toastLongMessage(i);
        }
    }

    @Override
    public void onFailure(String s) {
        if (s.equals("10-2")) {
            PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", listener.callback.activity, new OpenServiceAltConfirm(this), "咨询客服");
        } else {
            ToastUtil.toastLongMessage(s);
        }
    }
}

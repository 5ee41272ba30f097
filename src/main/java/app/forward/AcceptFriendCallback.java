/*
 * Handles the server's reply to accepting a friend application. On success it works out who the
 * other party is by comparing the applicant's IM account with the stored USER_ID. It then puts
 * that user's nickname into a TipMessage, turns it into JSON, and hands it with the account and
 * nickname to a SendFriendMessageTask on the thread pool. On error or failure it re-enables the
 * button that FriendApplyItemListener disabled, then shows the friend-limit dialog for the code
 * "10-2" or toasts the message.
 */
package app.forward;

import android.view.View;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AcceptFriendCallback implements ModelCallback<BaseBean> {
    /**
     * The clicked accept button, which is disabled before the request; only the error and failure
     * paths turn it back on.
     */
    public final View view;
    public final BaseQuickAdapter<?, ?> adapter;
    public final FriendApplyItemListener listener;
    /**
     * Index into the adapter's data at click time; SendFriendMessageTask reads the same row again
     * when it runs.
     */
    public final int position;
    public AcceptFriendCallback(FriendApplyItemListener listener, BaseQuickAdapter<?, ?> adapter, final int position, View view){
        this.listener = listener;
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }
    @Override
    public void onSuccess(BaseBean data) {
        //提示成功
        ToastUtil.toastLongMessage("已接受");
        //发好友同意消息
        Gson g = new Gson();
        TipMessage tipMessage = new TipMessage();

        String account = null;
        String nickName = null;
        // If the current user is the applicant, the other party is the responder, so the nickname
        // and account come from getRespImUserVO; otherwise they come from getApplyImUserVO. For
        // example, when the applicant's account equals the saved USER_ID, the tip carries the
        // responder's nickname.
        if (((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getApplyImUserVO().getImAccount().equals(ShareUtils.getString(this.listener.fragment.getContext(), ConstantUtil.USER_ID, ""))) {
            tipMessage.apply = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getRespImUserVO().getNickName();
            account = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getRespImUserVO().getImAccount();
            nickName = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getRespImUserVO().getNickName();
        } else {
            tipMessage.apply = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getApplyImUserVO().getNickName();
            account = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getApplyImUserVO().getImAccount();
            nickName = ((FriendApplyBean.DataBean.RecordsBean) this.adapter.getData().get(position)).getApplyImUserVO().getNickName();
        }
        // The JSON becomes the custom message's data, and sending it happens off the calling
        // thread.
        String json = g.toJson(tipMessage);

        //创建消息，并发送
        ThreadPoolUtil.getInstance().execute(new SendFriendMessageTask(this, json, account, nickName));
    }

    @Override
    public void onError(String errorMessage) {
        view.setEnabled(true);
        // onFailure repeats this check and dialog, each with its own confirm class that opens the
        // customer-service page.
        if (errorMessage.equals("10-2")) {
            PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", this.listener.fragment.getActivity(), new OpenServiceOnErrorConfirm(this), "咨询客服");
        } else {
            ToastUtil.toastLongMessage(errorMessage);
        }

    }

    @Override
    public void onFailure(String msg) {
        view.setEnabled(true);
        if (msg.equals("10-2")) {
            PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", this.listener.fragment.getActivity(), new OpenServiceOnFailureConfirm(this), "咨询客服");
        } else {
            ToastUtil.toastLongMessage(msg);
        }
    }
}

/*
 * First callback of the ForwardSendClick chain, receiving the create-group result. On success it
 * reads the logged-in user id from preferences ("" when absent), requests that user's groups, and
 * passes the created group on to ForwardGroupListCallback. On error or failure it shows the
 * message and makes Screate_send clickable again, which ends the chain.
 */
package app.forward;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ForwardPeoplesCallback implements ModelCallback<CreatePeoplesBean> {
    final ForwardSendClick sendClick;

    public ForwardPeoplesCallback(ForwardSendClick sendClick) {
        this.sendClick = sendClick;
    }

    @Override
    public void onSuccess(CreatePeoplesBean bean1) {
        String userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().selectGroups(userId, new ForwardGroupListCallback(this,bean1));
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
        sendClick.cardItemListener.Screate_send.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
        sendClick.cardItemListener.Screate_send.setClickable(true);
    }
}

/*
 * Handles the server reply to the group creation that SendGroupClickListener requests for the
 * strip selection. On success it looks up the current user's groups by the stored user id, then
 * passes the created group on to SendGroupCreatedCallback. On error or failure it shows the
 * message and makes Screate_send clickable again.
 */
package app.forward;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class SendGroupCallback implements ModelCallback<CreatePeoplesBean> {
    public final SendGroupClickListener sendGroupClickListener;

    public SendGroupCallback(SendGroupClickListener sendGroupClickListener) {
        this.sendGroupClickListener = sendGroupClickListener;
    }

    @Override
    public void onSuccess(CreatePeoplesBean createPeoplesBean) {
        // Empty string when no user id is stored. SendGroupCreatedCallback does not read the
        // lookup result; it only continues once the lookup succeeds.
        String userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID,
                "");
        HttpGetMessage.getInstance().selectGroups(userId, new SendGroupCreatedCallback(this, createPeoplesBean));
    }

    @Override
    public void onError(String error) {
        // Re-enables the button disabled in SendGroupClickListener.onNext, so the user can try
        // again.
        ToastUtil.toastLongMessage(error);
        sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.toastLongMessage(error);
        sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
    }
}

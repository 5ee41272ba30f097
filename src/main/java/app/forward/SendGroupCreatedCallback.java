/*
 * Builds the group-creation custom message once the group lookup succeeds, then runs SendGroupTask
 * on the shared thread pool to send it with the forwarded content. The message carries a version
 * constant, the "group_create" business id, the stored real name as operator and text from string
 * resources. Errors only re-enable Screate_send, without a message.
 */
package app.forward;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;

public class SendGroupCreatedCallback implements ModelCallback<IMGrouplistBean> {
    public final SendGroupCallback sendGroupCallback;
    /**
     * Reply from group creation; SendGroupTask reads the new group's id and name from it.
     */
    public final CreatePeoplesBean createPeoplesBean;

    public SendGroupCreatedCallback(SendGroupCallback sendGroupCallback, CreatePeoplesBean createPeoplesBean) {
        this.sendGroupCallback = sendGroupCallback;
        this.createPeoplesBean = createPeoplesBean;
    }

    @Override
    public void onSuccess(IMGrouplistBean imGrouplistBean) {
        //群自定义消息
        Gson gson1 = new Gson();
        MessageCustom messageCustom = new MessageCustom();
        messageCustom.version = TUIContactConstants.version;
        messageCustom.businessID = "group_create";
        // Stored real name, empty string when none is stored.
        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_REALNAME,
                "");
        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
        // The JSON is built on the callback thread; the sends run later on a pool thread.
        String json = gson1.toJson(messageCustom);
        //发送首次建群消息
        ThreadPoolUtil.getInstance().execute(new SendGroupTask(this, json));
    }

    @Override
    public void onError(String error) {
        // Re-enables the button with no message, unlike SendGroupCallback's error path.
        sendGroupCallback.sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
    }

    @Override
    public void onFailure(String error) {
        sendGroupCallback.sendGroupClickListener.friendCardSelectListener.Screate_send.setClickable(true);
    }
}

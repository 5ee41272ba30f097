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

/**
 * Runs after the user's group list returns. Builds the "group_create" custom payload: version, the
 * creator's real name from ShareUtils, and the create_group string. The payload is sent from the
 * thread pool.
 */
public class GroupListCallback implements ModelCallback<IMGrouplistBean> {
    public final CreatePeoplesCallback createPeoplesCallback;
    public final CreatePeoplesBean createPeoplesBean;

    public GroupListCallback(CreatePeoplesCallback createPeoplesCallback, CreatePeoplesBean createPeoplesBean) {
        this.createPeoplesCallback = createPeoplesCallback;
        this.createPeoplesBean = createPeoplesBean;
    }

    @Override
    public void onSuccess(IMGrouplistBean imGrouplistBean) {
        //群自定义消息
        Gson gson1 = new Gson();
        MessageCustom messageCustom = new MessageCustom();
        // The group list itself is never read; only the success of the call allows the sends to
        // start.
        messageCustom.version = TUIContactConstants.version;
        messageCustom.businessID = "group_create";
        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_REALNAME,
                "");
        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
        String json = gson1.toJson(messageCustom);
        //发送首次建群消息
        ThreadPoolUtil.getInstance().execute(new CreateGroupTask(this, json));
    }

    @Override
    public void onError(String error) {
        // Errors enable the create button again without any toast.
        createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
    }

    @Override
    public void onFailure(String error) {
        createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
    }
}

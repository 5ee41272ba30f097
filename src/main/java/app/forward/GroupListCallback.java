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
 * Builds the "group_create" notice payload. The operator is the real name saved in preferences (""
 * if absent), and the content is the create_group string. The fetched group list itself is not
 * read. Sending runs on the thread pool. Errors only re-enable the confirm button and show no
 * message.
 * Runs after the user's group list returns. Builds the "group_create" custom payload: version, the
 * creator's real name from ShareUtils, and the create_group string. The payload is sent from the
 * thread pool.
 * When the CreatePeoplesCallback came from CreateGroupClickListener, CreateGroupTask sends and its
 * create button is re-enabled; otherwise GroupMessageTask sends and the confirm button is.
 */
public class GroupListCallback implements ModelCallback<IMGrouplistBean> {
    final CreatePeoplesCallback peoplesCallback;
    final CreatePeoplesBean peoples;
    public final CreatePeoplesCallback createPeoplesCallback;
    public final CreatePeoplesBean createPeoplesBean;

    public GroupListCallback(CreatePeoplesCallback peoplesCallback, CreatePeoplesBean peoples) {
        this.peoplesCallback = peoplesCallback;
        this.peoples = peoples;
        this.createPeoplesCallback = peoplesCallback;
        this.createPeoplesBean = peoples;
    }

    @Override
    public void onSuccess(IMGrouplistBean bean) {
        //群自定义消息
        Gson gson = new Gson();
        MessageCustom messageCustom = new MessageCustom();
        // The group list itself is never read; only the success of the call allows the sends to
        // start.
        messageCustom.version = TUIContactConstants.version;
        messageCustom.businessID = "group_create";
        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);


        String data = gson.toJson(messageCustom);
        if (createPeoplesCallback.createGroupClickListener != null) {
            //发送首次建群消息
            ThreadPoolUtil.getInstance().execute(new CreateGroupTask(this, data));
            return;
        }
        ThreadPoolUtil.getInstance().execute(new GroupMessageTask(this, data));
    }

    @Override
    public void onError(String msg) {
        // Errors enable the create button again without any toast.
        if (createPeoplesCallback.createGroupClickListener != null) {
            createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
            return;
        }
        peoplesCallback.click.selectListener.confirm.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        if (createPeoplesCallback.createGroupClickListener != null) {
            createPeoplesCallback.createGroupClickListener.friendSelectListener.createButton.setClickable(true);
            return;
        }
        peoplesCallback.click.selectListener.confirm.setClickable(true);
    }
}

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
 */
public class GroupListCallback implements ModelCallback<IMGrouplistBean> {
    final CreatePeoplesCallback peoplesCallback;
    final CreatePeoplesBean peoples;

    public GroupListCallback(CreatePeoplesCallback peoplesCallback, CreatePeoplesBean peoples) {
        this.peoplesCallback = peoplesCallback;
        this.peoples = peoples;
    }

    @Override
    public void onSuccess(IMGrouplistBean bean) {
        Gson gson = new Gson();
        MessageCustom messageCustom = new MessageCustom();
        messageCustom.version = TUIContactConstants.version;
        messageCustom.businessID = "group_create";
        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);


        String data = gson.toJson(messageCustom);
        ThreadPoolUtil.getInstance().execute(new GroupMessageTask(this, data));
    }

    @Override
    public void onError(String msg) {
        peoplesCallback.click.selectListener.confirm.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        peoplesCallback.click.selectListener.confirm.setClickable(true);
    }
}

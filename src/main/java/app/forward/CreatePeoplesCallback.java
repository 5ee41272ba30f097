package app.forward;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Runs after the group is created. It fetches the current user's group list, then hands the
 * created group (bean1) on, so its id and name are used for the sends. On error or failure it
 * shows the message and re-enables the confirm button.
 */
public class CreatePeoplesCallback implements ModelCallback<CreatePeoplesBean> {
    final CreateGroupClick click;

    public CreatePeoplesCallback(CreateGroupClick click) {
        this.click = click;
    }

    @Override
    public void onSuccess(CreatePeoplesBean bean1) {
        String userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().selectGroups(userId, new GroupListCallback(this,bean1));
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
        click.selectListener.confirm.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
        click.selectListener.confirm.setClickable(true);
    }
}

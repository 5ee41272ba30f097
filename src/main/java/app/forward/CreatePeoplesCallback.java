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
 * Result of creating the group. On success it fetches the user's groups before sending anything,
 * and passes the created group on.
 * It is built by CreateGroupClick or by CreateGroupClickListener; the button re-enabled is the
 * one of the listener that built it.
 */
public class CreatePeoplesCallback implements ModelCallback<CreatePeoplesBean> {
    CreateGroupClick click;
    public CreateGroupClickListener createGroupClickListener;

    public CreatePeoplesCallback(CreateGroupClick click) {
        this.click = click;
    }

    public CreatePeoplesCallback(CreateGroupClickListener createGroupClickListener) {
        this.createGroupClickListener = createGroupClickListener;
    }

    @Override
    public void onSuccess(CreatePeoplesBean bean1) {
        String userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID, "");
        // The created group's bean goes along so that the later sends use its id and name.
        HttpGetMessage.getInstance().selectGroups(userId, new GroupListCallback(this,bean1));
    }

    @Override
    public void onError(String msg) {
        // On error or failure the message is shown and the create button is enabled again, so the
        // user can retry.
        ToastUtil.toastLongMessage(msg);
        if (createGroupClickListener != null) {
            createGroupClickListener.friendSelectListener.createButton.setClickable(true);
            return;
        }
        click.selectListener.confirm.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
        if (createGroupClickListener != null) {
            createGroupClickListener.friendSelectListener.createButton.setClickable(true);
            return;
        }
        click.selectListener.confirm.setClickable(true);
    }
}

package app.forward;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of creating the group. On success it fetches the user's groups before sending anything,
 * and passes the created group on.
 */
public class CreatePeoplesCallback implements ModelCallback<CreatePeoplesBean> {
    public final CreateGroupClickListener createGroupClickListener;

    public CreatePeoplesCallback(CreateGroupClickListener createGroupClickListener) {
        this.createGroupClickListener = createGroupClickListener;
    }

    @Override
    public void onSuccess(CreatePeoplesBean createPeoplesBean) {
        String userId = ShareUtils.getString(TUILogin.getAppContext(),
                ConstantUtil.USER_ID,
                "");
        // The created group's bean goes along so that the later sends use its id and name.
        HttpGetMessage.getInstance().selectGroups(userId, new GroupListCallback(this, createPeoplesBean));
    }

    @Override
    public void onError(String error) {
        // On error or failure the message is shown and the create button is enabled again, so the
        // user can retry.
        ToastUtil.toastLongMessage(error);
        createGroupClickListener.friendSelectListener.createButton.setClickable(true);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.toastLongMessage(error);
        createGroupClickListener.friendSelectListener.createButton.setClickable(true);
    }
}

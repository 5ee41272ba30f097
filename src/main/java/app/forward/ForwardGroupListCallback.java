/*
 * Second step of the create-and-forward chain started by ForwardSendClick. It runs when the user's
 * group list returns, but reads nothing from that list. It builds the "group_create" custom
 * payload from the kit version, the real name saved in preferences ("" when absent) and the
 * create_group string. It then hands the JSON to ForwardGroupMessageTask on the thread pool.
 * Errors and failures only make Screate_send clickable again, with no message shown.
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

public class ForwardGroupListCallback implements ModelCallback<IMGrouplistBean> {
    final ForwardPeoplesCallback peoplesCallback;
    /**
     * Result of the create-group request; its data gives the group id and name used by every send
     * in the task.
     */
    final CreatePeoplesBean peoples;

    public ForwardGroupListCallback(ForwardPeoplesCallback peoplesCallback, CreatePeoplesBean peoples) {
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
        ThreadPoolUtil.getInstance().execute(new ForwardGroupMessageTask(this, data));
    }

    @Override
    public void onError(String msg) {
        peoplesCallback.sendClick.cardItemListener.Screate_send.setClickable(true);
    }

    @Override
    public void onFailure(String msg) {
        peoplesCallback.sendClick.cardItemListener.Screate_send.setClickable(true);
    }
}

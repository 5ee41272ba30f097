/*
 * Handles the reply to the tenant change request that ChatSubscriber starts. If the server says
 * certification is needed, it opens the real-name dialog and hands it the still-open firm picker,
 * so both can close after a passed check. Otherwise it closes the picker and saves the new session
 * at once. Errors only show a toast.
 */
package app.util;

import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ChangeFirmCallback implements ModelCallback<ChangeFirmBean> {
    public final ChatSubscriber outer;
    public final UserFirmListBean.DataBean tenantBean;

    public ChangeFirmCallback(ChatSubscriber outer, UserFirmListBean.DataBean tenantBean) {
        this.outer = outer;
        this.tenantBean = tenantBean;
    }

    @Override
    public void onSuccess(ChangeFirmBean bean) {
        if (bean.getData().isNeedCert()) {
            FirmDialogs.openCertDialog(tenantBean.getLogo(), tenantBean.getTenantName(), outer.userId, bean, outer.dialog, outer.activity);
        } else {
            outer.dialog.dismiss();
            FirmDialogs.switchFirm(bean, outer.activity);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.toastLongMessage(error);
    }
}

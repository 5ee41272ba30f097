/*
 * Receives the firm chosen in the firm picker and asks the server to change to that tenant. It
 * passes itself to ChangeFirmCallback so the reply can reach the user id, the dialog and the
 * activity. The Observable in FirmDialogs emits one firm, or an error when none is selected; the
 * error path shows a toast asking the user to pick an identity.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ChatSubscriber implements Observer<UserFirmListBean.DataBean> {
    public final String userId;
    public final AlertDialog dialog;
    public final Activity activity;

    public ChatSubscriber(String userId, AlertDialog dialog, Activity activity) {
        this.userId = userId;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override public void onSubscribe(Disposable d) { }

    @Override
    public void onNext(UserFirmListBean.DataBean tenantBean) {
        // The subscription uses subscribeOn(Schedulers.io()) with no observeOn, so this runs on an
        // I/O thread and the request starts from there.
        String tenantId = tenantBean.getTenantId();
        HttpGetMessage.getInstance().changeTenant(tenantId, userId,
                new ChangeFirmCallback(this, tenantBean));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.toastLongMessage("请选择企业身份");
    }

    @Override public void onComplete() { }
}

/*
 * Handles the reply to the tenant-admin lookup that VipGoodsCallback starts for users who are
 * neither personal-tenant users nor admins. On success it opens a tip dialog through the shared
 * VipPurchaseManager that names the admin's real name from the reply; on either error path it
 * shows the message as a long toast.
 */
package app.util;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.AdminByTenantidBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

// 用户不是管理员，提示联系管理员开通
public class AdminContactCallback implements ModelCallback<AdminByTenantidBean> {

    public final VipGoodsCallback goodsCallback;
    public final Activity activity;

    public AdminContactCallback(VipGoodsCallback goodsCallback, Activity activity) {
        this.goodsCallback = goodsCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdminByTenantidBean adminByTenantidBean) {
        VipPurchaseManager.showAdminTip(goodsCallback.manager, "请联系贵组织机构系统管理员（" + adminByTenantidBean.getData().getRealName() + "）进行购买或为您分配使用账号", activity);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}

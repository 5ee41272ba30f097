/*
 * Receives the goods list for the enterprise VIP dialog opened by showFirmVipDialog and wires the
 * rest of its purchase flow. It picks one data group by code, preselects the recommended item as
 * the unit price, seeds the account count with the group's minimum, renders the price texts and
 * validity, and binds a list whose taps go to GoodsItemClickListener. Pressing pay runs a
 * permission check that branches to PvipCheckCallback or AdminContactCallback. selectedGoods is
 * shared with those classes, and the manager's fields hold the price and count limits its input
 * handler reads.
 */
package app.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.adapter.MemberPayAdapter;

public class VipGoodsCallback implements ModelCallback<MemberPayBean> {

    public final VipPurchaseManager manager;
    public final ConstraintLayout payButtonLayout;
    public final Activity activity;
    public final int[] payType;
    public final TextView dateView;
    public final RecyclerView recyclerView;
    /**
     * Set in onSuccess before the pay button and list listener are bound; GoodsItemClickListener
     * and PvipCheckCallback both read it.
     */
    public MemberPayBean.DataBean selectedGoods;

    public VipGoodsCallback(VipPurchaseManager manager, ConstraintLayout payButtonLayout, Activity activity, int[] payType, TextView dateView, RecyclerView recyclerView) {
        this.manager = manager;
        this.payButtonLayout = payButtonLayout;
        this.activity = activity;
        this.payType = payType;
        this.dateView = dateView;
        this.recyclerView = recyclerView;
    }

    // 个人用户或管理员检查后下单，其他用户提示联系管理员
    private void checkPermissionAndLoad(Activity context, int[] payTypeArray) {
        boolean isAdmin = ShareUtils.getBoolean(context, ConstantUtil.USER_ISADMIN, false);

        if (ShareUtils.getString(context, ConstantUtil.USER_TENANTTYPE, "").equals("1") || isAdmin) {
            String tenantId = ShareUtils.getString(context, ConstantUtil.TENANT_ID, "");
            // The array is passed along, not its value, so the order later uses whatever method is
            // selected when the check reply arrives.
            HttpGetMessage.getInstance().isPVIP(tenantId, new PvipCheckCallback(this, context, payTypeArray));
        } else {
            String tenantId = ShareUtils.getString(context, ConstantUtil.TENANT_ID, "");
            // Only this branch ends in a contact tip; no order is placed for these users.
            HttpGetMessage.getInstance().getUserAdminByTenantId(tenantId, new AdminContactCallback(this, context));
        }
    }

    @Override
    public void onSuccess(MemberPayBean MemberPayBean) {

        // Group choice here is the reverse of MealPriceCallback: code "C" on the first group
        // selects the second group, "D" selects the first; any other code leaves selectedGoods
        // unchanged.
        if (MemberPayBean.getData().get(0).getCode().equals("C")) {

            selectedGoods = MemberPayBean.getData().get(1);

        } else if (MemberPayBean.getData().get(0).getCode().equals("D")) {

            selectedGoods = MemberPayBean.getData().get(0);

        }

        // The lambda defers the permission check until the user presses pay, and reads payType
        // only then.
        RxViewUtil.RxViewOnclick(payButtonLayout, () -> {
            checkPermissionAndLoad(activity, payType);
        });

        // When several items are recommended the last one wins and earlier flags are cleared; with
        // none, the unit price keeps its previous value.
        int chosen = -1;
        for (int i = 0; i < selectedGoods.getGoodsVOList().size(); i++) {

            if (selectedGoods.getGoodsVOList().get(i).getIsRecommend() == 1) {
                if (chosen >= 0) {
                    selectedGoods.getGoodsVOList().get(chosen).setIsclick(false);
                }
                chosen = i;
                selectedGoods.getGoodsVOList().get(i).setIsclick(true);
                VipPurchaseManager.setUnitPrice(manager, selectedGoods.getGoodsVOList().get(i).getPrice());
            }

        }

        // The limits are set before the count is seeded because the manager's handler clamps the
        // field against them.
        VipPurchaseManager.setMaxAccount(manager, selectedGoods.getMaxAccountNum());
        VipPurchaseManager.setMinAccount(manager, selectedGoods.getMinAccountNum());

        // Seeding with the minimum, e.g. min 5 and unit price "19.90", shows "5" and a total of
        // "99.50"; this setText also fires the dialog's text watcher, which schedules one clamp
        // check 800 ms later.
        VipPurchaseManager.getNumEdit(manager).setText(VipPurchaseManager.getMinAccount(manager) + "");
        // Moves the cursor to the end so further typing appends to the seeded number.
        VipPurchaseManager.getNumEdit(manager).setSelection(VipPurchaseManager.getNumEdit(manager).getText().length());

        VipPurchaseManager.getPayButtonText(manager).setText("立即支付 ¥" + VipPurchaseManager.calcTotal(VipPurchaseManager.getUnitPrice(manager), VipPurchaseManager.getNumEdit(manager).getText().toString()) + " 元成为VIP");
        VipPurchaseManager.getOtherPriceText(manager).setText(VipPurchaseManager.getUnitPrice(manager) + "*" + VipPurchaseManager.getNumEdit(manager).getText().toString() + "=");
        VipPurchaseManager.getTotalPriceText(manager).setText(VipPurchaseManager.calcTotal(VipPurchaseManager.getUnitPrice(manager), VipPurchaseManager.getNumEdit(manager).getText().toString()) + "");

        long currentTime = System.currentTimeMillis();
        // The initial range uses the first item's period length; a tap on another item rewrites it
        // with that item's period.
        String dayStr = DateTimeUtil.toDay(selectedGoods.getGoodsVOList().get(0).getPeriodLength());

        dateView.setText((DateTimeUtil.ms2Date(currentTime)) + " - " + dayStr);

        MemberPayAdapter payAdapter = new MemberPayAdapter(selectedGoods.getGoodsVOList());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(payAdapter);
        // The listener gets this callback so its taps change the same selectedGoods the pay button
        // orders.
        payAdapter.setOnItemChildClickListener(new GoodsItemClickListener(this, payAdapter));
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

}

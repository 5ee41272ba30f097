/*
 * Shows a single button that asks the server to generate orders awaiting a contract. If the reply
 * holds at least one order, it moves on to SelectOrderActivity and closes itself; if not, it tells
 * the user there are no related orders.
 */
package com.talrivan.chain.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import java.util.ArrayList;
import java.util.List;

/*点击发起合同*/
public class ManagemenActivity extends BaseActivity {

    /**
     * Replaced by each server reply; it can become null when the reply carries no data.
     */
    private List<CreateOreBean.DataBean> orderList=new ArrayList<>();
    private Button manageButton;//manegem_but

    @Override
    public int getLayoutId() {
        return R.layout.activity_managemen;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        manageButton=findViewById(R.id.manegem_but);
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContractOrders();

            }
        });
    }





    /*生成待流转的订单合同*/

    public void loadContractOrders(){
        HttpGetMessage.getInstance().contractOrder(new ModelCallback<CreateOreBean>() {
            @Override
            public void onSuccess(CreateOreBean createOreBean) {

                // The fetched list is only checked for content here; the intent below carries no
                // extras, so SelectOrderActivity does not receive it.
                orderList = createOreBean.getData();

                // A null list and an empty list both count as having no orders.
                if (orderList == null || orderList.size() <= 0) {

                    showToast("您当前无相关订单");
                } else {

                    Intent intent = new Intent(ManagemenActivity.this, SelectOrderActivity.class);
                    startActivity(intent);
                    // Finishing here keeps this screen out of the back stack once the user moves
                    // on.
                    finish();
                }

            }

            // Errors and failures show the returned message to the user.
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });

    }


}

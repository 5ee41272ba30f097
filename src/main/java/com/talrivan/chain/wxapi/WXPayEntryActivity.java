/*
 * Receives the intent WeChat sends back and passes it to the SDK, which calls onReq or onResp; a
 * pay response opens the result screen, and onResp finishes the activity in every case.
 */
package com.talrivan.chain.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrivan.chain.ui.activity.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

/** WeChat's answer to a payment: the result screen asks the server for the order kept in WXORDERID. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK reads the launching intent and dispatches it to this activity's handler methods.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses open the result screen, with paytype "1" and the order id read from
        // the shared constant rather than from the response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            startActivity(new Intent(this, PaySuccessActivity.class).putExtra("paytype", "1").putExtra("orderid", ConstantUtil.WXORDERID));
        }
        finish();
    }
}

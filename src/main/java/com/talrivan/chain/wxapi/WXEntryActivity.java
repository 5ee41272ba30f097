/*
 * Receives the WeChat SDK's callback intents. For an authorization reply it starts the sign-in
 * chain by exchanging the returned code for a token through TokenAuthCallback. It shows a toast
 * for success, cancel or denial, and finishes itself after every response while the callback chain
 * keeps a reference to this instance. saveLoginFrom and saveLoginInfo let later steps write the
 * app-server session to shared preferences.
 */
package com.talrivan.chain.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate. Android calls onCreate before onNewIntent, so the field is ready when a new
     * intent arrives.
     */
    public IWXAPI wxApi;

    /**
     * Static entry point the login callbacks use to store a login reply through a given activity
     * instance.
     */
    public static void saveLoginFrom(WXEntryActivity activity, LoginCodeBean bean) {
        activity.saveLoginInfo(bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        try {
            Intent intent = getIntent();
            // handleIntent dispatches the SDK intent to onReq or onResp on this handler. Any
            // exception is printed and otherwise ignored.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent once the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信登录后 调用这个规定返回的信息做对应的处理
     */
    @Override
    public void onResp(BaseResp baseResp) {

        // A value of 0 means no toast is shown. Only the three handled auth codes set a string
        // resource; other codes and types leave it at 0.
        int result = 0;
        switch (baseResp.getType()){
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp resp = ((SendAuth.Resp)baseResp);
                switch (baseResp.errCode){
                    case BaseResp.ErrCode.ERR_OK:
                        result = R.string.wx_loginsuccess;
                        String code = resp.code;
                        // The token exchange sends the app id, the secret, the one-time code and
                        // grant type authorization_code. TokenAuthCallback continues the chain.
                        HttpGetMessage.getInstance().getWxToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET",
                        code, "authorization_code", new TokenAuthCallback(WXEntryActivity.this));
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = R.string.wx_loginerror;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = R.string.wx_logincancel;
                        break;
                }
                break;
        }
        if (result != 0){
            ToastUtil.toastLongMessage(getString(result));
        }
        // The activity finishes on every response, including unhandled types, while the token
        // request is still pending.
        finish();
    }

    public final void saveLoginInfo(LoginCodeBean info) {
        ShareUtils.putString(Application.getContext(), ConstantUtil.NICE_NAME, info.getNick_name());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID, info.getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TENANT_ID, info.getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN, info.getAccess_token());
        // TALRIVAN_AUTO is given the same access token as ACCESS_TOKEN.
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO, info.getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCOUTN, info.getAccount());
    }
}

/*
 * Shows the one-key phone-number login page from OneKeyLoginManager as a dialog and routes the
 * user onward depending on the result. initEvents calls loginWithOneKey with a stored flag. That
 * method initializes the manager, prefetches phone info, builds a ShanYanUIConfig that embeds a
 * custom view offering password and captcha login, and opens the page. The open-page callback
 * either closes BootActivity.topActivity or falls back to MainActivity or an error toast. The
 * login callback exchanges the returned token through HttpGetMessage.LoginPhone and opens
 * HomeActivity on success. Every screen change starts from the application context with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.talrivan.chain.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪验一键登录
 *
 */
public class DialogActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initEvents() {
        // The "isone" preference, false when absent, becomes isShowError: when true, a failed open
        // falls back to MainActivity instead of showing the error.
        loginWithOneKey(this, ShareUtils.getBoolean(this, "isone", false));

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 一键登录拉起授权页
     */
    public void loginWithOneKey(Activity activity, boolean isShowError) {

        //初始化
        OneKeyLoginManager.getInstance().init(Application.getContext(), ConstantUtil.ONEKEYCODE, new InitListener() {
            // The results of init, getPhoneInfo and setActionListener are ignored, and
            // openLoginAuth is called right after them without waiting for these callbacks.
            @Override
            public void getInitStatus(int code, String result) {
            }
        });
        //预取手机号
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int i, String s) {

            }

        });
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int actionId, int code, String result) {

            }
        });

        // Inflated with a null parent and later attached to the login page through
        // setRelativeCustomView, so the two buttons appear inside the SDK page, not in this
        // activity's layout.
        View view = LayoutInflater.from(Application.getContext()).inflate(R.layout.phone_otherlogin, null);
        TextView tv_password = view.findViewById(R.id.btn_password_login);
        TextView tv_captcha = view.findViewById(R.id.btn_captcha_login);
        // Both alternative-login buttons start MainActivity with a "type" extra naming the button,
        // then close the SDK page. NEW_TASK is needed because the start comes from the application
        // context rather than an activity.
        RxViewUtil.RxViewOnclick(tv_password, () -> {
            //密码登录
            Intent intent = new Intent(Application.getContext(), MainActivity.class);
            intent.putExtra("type", "btn_password_login");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.getContext().startActivity(intent);
            OneKeyLoginManager.getInstance().finishAuthActivity();

        });

        RxViewUtil.RxViewOnclick(tv_captcha, () -> {
            //验证码登录
            Intent intent = new Intent(Application.getContext(), MainActivity.class);
            intent.putExtra("type", "btn_captcha_login");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.getContext().startActivity(intent);
            OneKeyLoginManager.getInstance().finishAuthActivity();

        });
        Drawable mw = Application.getContext().getDrawable(R.drawable.yjdl);
        // Logo, number field, slogan and button are stacked by increasing Y offsets (40, 140, 190,
        // 270), so moving one can make it overlap the next.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //设置弹窗
                .setDialogTheme(true, 300, 500, 0, 0, false)
                .setAuthNavHidden(true)
                .setNumFieldOffsetY(140)
                .setNavReturnImgHidden(true)
                //设置LOGO
                .setLogoImgPath(mw)//应用Logo
                .setLogoWidth(-2)
                .setLogoHeight(-2)
                .setLogoOffsetY(40)
                //设置手机号
                .setNumberColor(0xff343333)
                .setNumberSize(29)
                .setNumberBold(true)
                .setSloganOffsetY(190)
                //设置标语
                .setSloganTextColor(0xff999989)
                .setSloganTextSize(12)
                .setLogBtnOffsetY(270)
                .setLogBtnText("本机号码一键登录")
                //设置一键登录按钮
                .setLogBtnTextSize(17)
                .setLogBtnTextColor(0xffffffff)
                //隐私协议

                .setAppPrivacyOne("隐私政策", ConstantUtil.BASE_H5 + "secret")
                .setAppPrivacyTwo("用户协议", ConstantUtil.BASE_H5 + "agree")
                .setPrivacyTextSize(11)
                //复选框
                .setUncheckedImgPath(Application.getContext().getDrawable(R.drawable.check_box_unselected))
                .setCheckedImgPath(Application.getContext().getDrawable(R.drawable.check_box_selected))
                .setPrivacyOffsetBottomY(30)
                //设置其他方式登录
                .setRelativeCustomView(view, false, 20, 0, 20, 0, null)

                .build();
        // The theme is applied before openLoginAuth is called below; the second argument is passed
        // as null.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null);
        // The first listener receives the outcome of opening the page; the second receives the
        // outcome of the login action on it.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {

                // For code 1000 only BootActivity.topActivity is finished, and only when that
                // static reference is set; this activity stays open under the SDK page.
                if (code == 1000) {
                    if (BootActivity.topActivity != null) {
                        BootActivity.topActivity.finish();
                    }

                } else {
                    if (code == 1000) {

                    } else {

                        // For any other code, isShowError picks the fallback. True opens
                        // MainActivity and finishes both BootActivity.topActivity and this
                        // activity. False reacts only to code 1023, so other codes leave this
                        // activity open with no message.
                        if (isShowError) {
                            Intent intent = new Intent(Application.getContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Application.getContext().startActivity(intent);

                            if (BootActivity.topActivity != null) {
                                BootActivity.topActivity.finish();
                            }
                            finish();
                        } else {
                            if (code == 1023) {
                                finish();
                                try {
                                    // The result string is parsed as JSON and its innerDesc is
                                    // shown. If the string is not JSON or lacks that key,
                                    // getString throws and a fixed failure message is shown
                                    // instead.
                                    JSONObject jsonObject = new JSONObject(result);
                                    ToastUtil.toastLongMessage(jsonObject.getString("innerDesc"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.toastLongMessage("获取手机号码失败");
                                }

                            }
                        }
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {

                // Code 1011 only finishes this activity; codes other than 1011 and 1000 do
                // nothing.
                if (code == 1011) {
                    finish();
                } else {
                    if (code == 1000) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString with an empty default means a missing token yields "", in
                            // which case no request is sent.
                            String token = jsonObject.optString("token", "");
                            if (null != token && !token.equals("")) {
                                // Each of the three callbacks hides the SDK loading indicator
                                // before reporting, so the page never stays stuck loading after a
                                // reply.
                                HttpGetMessage.getInstance().LoginPhone(token, new ModelCallback<LoginCodeBean>() {
                                    @Override
                                    public void onSuccess(LoginCodeBean bean) {
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                                        if (null != bean) {
                                            // User values are stored even when the bean carries an
                                            // error. Only a null error opens HomeActivity and
                                            // closes the SDK page; otherwise the server's
                                            // error_description is shown.
                                            MainActivity.shareUserValue(bean);
                                            if (null == bean.getError()) {
                                                Intent intent = new Intent(Application.getContext(), HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Application.getContext().startActivity(intent);
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                            } else {
                                                ToastUtil.toastLongMessage(bean.getError_description());
                                            }


                                        } else {
                                            ToastUtil.toastLongMessage("登录失败");
                                        }


                                    }

                                    @Override
                                    public void onError(String message) {
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                                        ToastUtil.toastLongMessage(message);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                        ToastUtil.toastLongMessage(msg);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // A malformed result string is only logged; the user sees nothing.
                            e.printStackTrace();
                        }

                    }
                }
            }
        });


    }
}

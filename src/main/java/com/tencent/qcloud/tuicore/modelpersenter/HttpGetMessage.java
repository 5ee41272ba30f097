package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.bean.ImageCodeBean;
import com.tencent.qcloud.tuicore.bean.LatestNewsForContactBean;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewVipBean;
import com.tencent.qcloud.tuicore.bean.OrganizationBean;
import com.tencent.qcloud.tuicore.bean.SendBean;
import com.tencent.qcloud.tuicore.bean.SubmitRequestBean;
import com.tencent.qcloud.tuicore.bean.SubmitRetuksBean;
import com.tencent.qcloud.tuicore.bean.UpdataBean;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Singleton that sends the app's HTTP calls and turns each response into one ModelCallback call
 * (onSuccess, onFailure or onError). Some outcomes produce no callback at all; each method notes
 * where.
 */
public class HttpGetMessage {

    /**
     * volatile, so a thread that reads a non-null reference outside the lock also sees a fully
     * built instance.
     */
    private static volatile HttpGetMessage sHttpGetMessage;

    public static HttpGetMessage getInstance() {

        // Double-checked locking. The outer check skips the lock once the instance is set, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (sHttpGetMessage == null) {
            synchronized (HttpGetMessage.class) {
                if (sHttpGetMessage == null) {
                    sHttpGetMessage = new HttpGetMessage();
                }
            }
        }
        return sHttpGetMessage;
    }

        /*同事*/
    public void Colleagues(String firstArg, String secondArg, final ModelCallback<ImGroupColleagueBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Colleagues(firstArg, secondArg)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ImGroupColleagueBean>() {
                    // Left empty. Every callback is driven from onNext or onError, so completion
                    // adds nothing.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImGroupColleagueBean bean) {
                        // Server status 200 and 666666 both count as success.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            // Status 90001 logs the user out, and the callback is never invoked,
                            // so the caller gets no answer in this case.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*获取图片验证码*/

    public void ImageCode(final ModelCallback<ImageCodeBean> httpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.ImageCode()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ImageCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, httpsInterface);
                    }

                    @Override
                    public void onNext(ImageCodeBean bean) {
                        // Every response goes to onSuccess without any check of its status or of
                        // the 90001 logout code.
                        httpsInterface.onSuccess(bean);

                    }

                });


    }


    /*是否有最新的联系人*/

    public void LatestNewsForContact(final ModelCallback<LatestNewsForContactBean> messageCodeBeanHttpsInterface) {
        // Reads the stored user id. When none is stored, the request still goes out with the ""
        // default.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LatestNewsForContact(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LatestNewsForContactBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(LatestNewsForContactBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*阿里登陆*/

    public void LoginAli(final String authCode,
                         final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginAli("alipay", "all", authCode)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors are split by status. 401 and any status of 500 or more end
                        // with no callback. 404 reports a generic network failure. Every other
                        // status is read as a LoginCodeBean error body.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        // Decoded with the platform default charset, which is
                                        // UTF-8 on Android.
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        // Only a body with an error field becomes onFailure with
                                        // its description. Any other body is reported as a generic
                                        // network failure through onError.
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (IOException e1) {
                                // An unreadable error body is only printed, and the caller
                                // receives no callback.
                                e1.printStackTrace();
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        // A successful HTTP response can still carry an error field, so only a
                        // body without one counts as a successful login.
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }
                });

    }

        /*账号吗登陆*/

    public void LoginCode(Activity activity,final String account,
                          final String code,
                          final String deviceid,
                          final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginCode(account, code, "sms", "account", "all", deviceid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                // This int shadows the method's String code parameter inside the
                                // callback, so the SMS code is not reachable by that name here.
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // Unlike the Alipay, phone and WeChat logins, a 401 here
                                        // logs the user out.
                                        LogoutUtil.getInstance().logout();
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        // Gson returns null for an empty body, so this check keeps
                                        // a blank error response from throwing. Both branches
                                        // report through onFailure, not onError.
                                        if (mBean != null && mBean.getError_description() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onFailure("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*手机登陆*/

    public void LoginPhone(final String credential,
                           final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginPhone("mobile", "all", "1", credential
        )
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    // A 401 ends here with no callback to the caller.
                                    case 401:
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*密码登陆*/

    public void LoginPw(Activity activity,final String account,
                        final String password,
                        final String deviceid,
                        final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginPw(account, password, "blockCaptcha", "account", "all", deviceid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // A 401 is reported as wrong account or password, and it
                                        // goes through onError, not onFailure.
                                        messageCodeBeanHttpsInterface.onError("账号或密码错误");
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*微信登陆*/

    public void Loginwx(final String credential,
                        final String extra,
                        final String deviceid,
                        final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Loginwx("wechat", "all", credential, extra, deviceid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // A 401 ends here with no callback to the caller.
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

    /*Vip充值档次*/

    public void NewVipBean(final ModelCallback<NewVipBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.newVip()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<NewVipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewVipBean bean) {
                        // Same status rules as the other bean calls: 200 or 666666 succeed, 90001
                        // logs out without a callback, and anything else goes to onFailure with
                        // the server message.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });

    }

        /*一键权限设置*/

    public void OneClickSetting(ArrayList<String> list, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessType", "");
        map.put("dynamicIds", list);
        // The body is a JSON object with the keys businessType and dynamicIds, and the list goes
        // out as a JSON array of strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        retrofitInterface.OneClickSetting(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());

                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*组织名片*/

    public void Organization(String id, final ModelCallback<OrganizationBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Organization(id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<OrganizationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OrganizationBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }

                    }

                });


    }

        /*意见反馈提交咨询*/

    public void SubmitRetuks(SubmitRequestBean request, final ModelCallback<SubmitRetuksBean> messageCodeBeanHttpsInterface) {

        // The whole request bean is serialized by its field names, so renaming a field in
        // SubmitRequestBean changes the JSON the server receives.
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.SubmintRetu(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SubmitRetuksBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SubmitRetuksBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*versionUpdate*/

    public void Update(final ModelCallback<UpdataBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Update()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UpdataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                // The error body is read before the status is checked, so it is
                                // consumed even for 404. A 404 then ends with no callback.
                                byte[] bytes = exception.response().errorBody().bytes();
                                result = new String(bytes);

                                switch (code) {
                                    case 404:

                                        break;
                                    default:
                                        // Every other status, including 401 and 5xx, is parsed as
                                        // MsgBean, and its msg goes to onFailure.
                                        MsgBean mBean = new Gson().fromJson(result, MsgBean.class);
                                        messageCodeBeanHttpsInterface.onFailure(mBean.getMsg());
                                        break;
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            // Only non-HTTP errors reach this generic message. HTTP errors are
                            // handled above.
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(UpdataBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*微信绑定查询*/

    public void WXuser(String wx, final ModelCallback<WXuser> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        com.tencent.qcloud.tuicore.bean.WXuser(wx)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<WXuser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WXuser bean) {
                        // Status 400 and 999999 also go to onSuccess, so the caller has to read
                        // the code itself to tell them from 200 and 666666.
                        if (bean.getCode() == 200 || bean.getCode() == 666666||bean.getCode()==400||bean.getCode()==999999) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

    /*同意添加好友*/

    public void acceptfriendapply(String first, String second, String third, final ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {

        // The three arguments go to SendBean by position, so their order must match its
        // constructor.
        String s = new Gson().toJson(new SendBean(first, second, third));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.acceptfriendapply(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });

    }

}

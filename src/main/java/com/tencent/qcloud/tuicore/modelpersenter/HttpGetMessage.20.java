package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;
import com.tencent.qcloud.tuicore.bean.GroupQRBean;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyUserInfoBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.bean.UserAllBean;
import com.tencent.qcloud.tuicore.bean.UserCollectBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.WXPayBean;
import com.tencent.qcloud.tuicore.bean.WxPayOrdarBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method here sends one request and reports the outcome to the given ModelCallback. A body
 * with code 200 or 666666 goes to onSuccess. Other codes go to onFailure with the server message,
 * or end the session when the method checks for 90001. Throwables from the request go to errorALL
 * with the same callback.
 */
public class HttpGetMessage {

    //修改中台用户信息
    public void updateTenant(UpdateUserDTOBean updateUserDTOBean, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Gson leaves out null fields by default, so any field left null in the DTO is absent from
        // the JSON rather than sent as null.
        String data = new Gson().toJson(updateUserDTOBean);
        // The body is declared as UTF-8 JSON. The same media type string is used by every
        // JSON-body method in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateTenant(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    // Nothing happens on completion. Results reach the caller only through onNext
                    // and onError, so a stream that completes without onNext leaves the callback
                    // uncalled.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before a body is parsed are handed to errorALL, not onFailure,
                        // so callers see them through whatever errorALL reports.
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        // Both 200 and 666666 are treated as success. Dropping either would turn
                        // those replies into failures.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            // Code 90001 ends the session, and the callback then receives neither
                            // onSuccess nor onFailure. A caller waiting on a result, for example
                            // to hide a progress view, is never notified. The same holds in every
                            // method that has this branch.
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            // The whole response object is handed over, so callers read the
                            // payload and code from it.
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //修改名片数据
    public void updateVcard(String id, String customerNameVcard, String userNameVcard,
                            String titleVcard, String mobileVcard, String emailVcard, int viewNum,
                            int styleType, int layout, int colorType, int fontSize,
                            String qrCodeVcard, String headUrlVcard, String dutyVcard, String vcardCompanyDepartmentVcard,
                            String customerWebsiteVcard, String customerFaxVcard, String customerWechatVcard,
                            int genderVcard, String vcardCompanyVcard, String trade, List<SaveCardBean.VcardModuleDTOListBean> list,
                            List<String> backgroundImageListVcard, String backgroundImageVcard, int isCustomizeGov,
                            ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The constructor takes its arguments in a different order from this method's parameters.
        // For example, userNameVcard is second, while customerNameVcard is thirteenth, right after
        // emailVcard. Many neighbouring arguments are Strings or ints, so a swap still compiles
        // and sends the wrong fields.
        SaveCardBean bean = new SaveCardBean(id, userNameVcard, trade, genderVcard, dutyVcard, vcardCompanyDepartmentVcard, qrCodeVcard,
                titleVcard, mobileVcard, customerFaxVcard, customerWechatVcard, emailVcard, customerNameVcard,
                customerWebsiteVcard, styleType, layout, colorType, fontSize, vcardCompanyVcard, headUrlVcard,
                viewNum, list, backgroundImageListVcard, backgroundImageVcard);
        // The constructor call does not carry isCustomizeGov. It must be set before the toJson
        // call below, or it will be missing from the request.
        bean.setIsCustomizeGov(isCustomizeGov);
        // Gson serialises the whole card bean, including the module list and the background image
        // list, as the request body.
        String data = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateVcard(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean httpResult) {
                        // The same success codes apply here, 200 or 666666.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //修改用户信息
    public void updateinfo(UpdateUserDTOBean updateUserDTOBean, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Builds the same kind of JSON body as updateTenant, from the same DTO type, but sends it
        // to a different endpoint.
        String data = new Gson().toJson(updateUserDTOBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateinfo(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //上传图片
    public void uploadImage(File file, ModelCallback<UpFileBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // The part body is the file's bytes, read when the request is written. The file must still
        // exist at that point.
        RequestBody bd = RequestBody.create(MediaType.parse("multipart/form-data"), (file));
        // The form field is named "file" and carries the file's own name. Changing either changes
        // what the request sends.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bd);
        retrofitInterface.uploadImage(part)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UpFileBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UpFileBean httpResult) {
                        // The upload counts as successful only on 200 or 666666. The uploaded
                        // file's details are then in the bean.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //请求ocr上传图片
    public void uploadImageOCR(File file, ModelCallback<UpFileBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // This is the same multipart construction as uploadImage. Only the endpoint called below
        // differs.
        RequestBody bd = RequestBody.create(MediaType.parse("multipart/form-data"), (file));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bd);

        // The result is delivered as the same UpFileBean type as a plain image upload.
        retrofitInterface.uploadImageOcr(part)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UpFileBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UpFileBean httpResult) {
                        // Same code handling as uploadImage, including logout on 90001.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //用户签到和解锁公司队友
    public void userCompanyUnlock(String companyId, String mobile, boolean card, ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // The card flag is passed through as given together with the company id and mobile number.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userCompanyUnlock(companyId, mobile, card)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgAgreeBean httpResult) {
                        // This method has no 90001 branch. That code falls through to onFailure
                        // like any other rejection, and no logout happens.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //用户信息
    public void userInfo(String user_id, String access_token, ModelCallback<UserinfoBean> messageCodeBeanHttpsInterface) {
        // The third argument is always the fixed string "app", whatever the caller passes.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userInfo(user_id, access_token, "app")
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UserinfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserinfoBean messageBeanHttpResult) {
                        // A code of 90001 logs out here too, without calling the callback.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //消息未读数量
    public void userNotReadCount(String user_id, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        // Only the user id is sent. The unread count comes back inside LikeNumBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userNotReadCount(user_id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LikeNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LikeNumBean messageBeanHttpResult) {
                        // No 90001 check here either. That code is passed to onFailure with the
                        // server message.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //获取所有我的名片和企业产品
    public void userall(Activity patControl, ModelCallback<UserAllBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userall()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UserAllBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserAllBean messageBeanHttpResult) {
                        // Success gives all of the user's cards and company products in one
                        // UserAllBean.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }

                    }
                });
    }

    //用户同步到供应链(链接)
    public void usercollectinduchain(String keyword, String industry, String mergeName, Integer currentPage, Integer pageSize, ModelCallback<UserCollectBean> messageCodeBeanHttpsInterface) {
        // currentPage and pageSize are boxed Integers and are passed to the request unchanged,
        // null included.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).usercollectinduchain(keyword, industry, mergeName, currentPage, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UserCollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserCollectBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //获取用户信息
    public void userinfo(ModelCallback<MyUserInfoBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments. Which user is returned is decided outside this method.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userinfo()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MyUserInfoBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //验证短信
    public void validatemessage(String user_id, String code, String region, ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // The user id, the code and the region are passed to the request unchanged.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).validatemessage(user_id, code, region)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SendMegBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //解析群二维码
    public void verifyGroupQRCode(String exp, String random, String userId, ModelCallback<GroupQRBean> messageCodeBeanHttpsInterface) {
        // The three values are passed through as read from the group QR code. This method checks
        // none of them.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).verifyGroupQRCode(exp, random, userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GroupQRBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(GroupQRBean messageBeanHttpResult) {
                        // In this method 13012 counts as success as well as 200 and 666666, so
                        // onSuccess can receive a body whose code is 13012. Callers that need to
                        // tell these apart must read the code themselves.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666) && !(messageBeanHttpResult.getCode() == 13012)) {
                            // Codes 13013, 13014 and 13015 are reported through onError with the
                            // server message instead of onFailure, so a caller must handle both
                            // methods to see every rejection.
                            if ((messageBeanHttpResult.getCode() == 13013) || (messageBeanHttpResult.getCode() == 13014) || (messageBeanHttpResult.getCode() == 13015)) {
                                messageCodeBeanHttpsInterface.onError(messageBeanHttpResult.getMsg());
                            } else if (messageBeanHttpResult.getCode() == 90001) {
                                // After this logout neither onSuccess nor onFailure is called, so
                                // the caller gets no callback for the request.
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //作废订单
    public void voidedOrder(String token, ModelCallback<PubBean<Object>> pubBeanModelCallback) {
        // Voids the order identified by token. The body is read only for its code and message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).voidedOrder(token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(PubBean<Object> httpResult) {
                        // Only 200 and 666666 count as success. Every other code, 90001 included,
                        // goes to onFailure.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            pubBeanModelCallback.onFailure(httpResult.getMsg());
                        } else {
                            pubBeanModelCallback.onSuccess(httpResult);
                        }

                    }
                });


    }

    //发起微信支付订单
    public void wxPay(AliAppPayDTO s, ModelCallback<WXPayBean> messageCodeBeanHttpsInterface) {
        // The pay DTO is serialised whole with Gson, so the order fields sent are exactly those
        // set on it.
        String data = new Gson().toJson(s);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).wxPay(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<WXPayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(WXPayBean messageBeanHttpResult) {
                        // Logout on 90001 applies here too. Other failures reach onFailure with
                        // the server message.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //询微信支付订单
    public void wxPayOrder(String token, ModelCallback<WxPayOrdarBean> messageCodeBeanHttpsInterface) {
        // Queries an order by token. The result is delivered as WxPayOrdarBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).wxPayOrder(token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<WxPayOrdarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(WxPayOrdarBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //对公转账通知
    public void corporatePayment(String token, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Sends the notice for the order identified by token. Success carries only a MsgBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).corporatePayment(token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //筛选条件
    public void dictionary(String token, ModelCallback<TemplateListBean> messageCodeBeanHttpsInterface) {
        // Fetches the filter dictionary for the token, delivered as TemplateListBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).dictionary(token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<TemplateListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TemplateListBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }


    //获取合同管理的详情
    public void getContractManage(String contractId, ModelCallback<ContraDetailsBean> contraDetailsBeanModelCallback) {
        // The contract id is passed to getConDetails. The reply is delivered as ContraDetailsBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getConDetails(contractId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ContraDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, contraDetailsBeanModelCallback);
                    }

                    @Override
                    public void onNext(ContraDetailsBean httpResult) {
                        // As in the other methods without a 90001 branch, that code is handed to
                        // onFailure and the session is kept.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            contraDetailsBeanModelCallback.onFailure(httpResult.getMsg());
                        } else {
                            contraDetailsBeanModelCallback.onSuccess(httpResult);
                        }
                    }
                });
    }

    /**
     * 已有表头
     */
    public void getHaveHeaderData(Map<String, Object> params, ModelCallback<HaveHeaderBean> callback) {
        // The params map is passed to the request as given. Its keys and values are not checked
        // here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getHaveHeaderData(params)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HaveHeaderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HaveHeaderBean httpResult) {
                        // No logout branch. Any code other than 200 or 666666 reaches onFailure.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            callback.onFailure(httpResult.getMsg());
                        } else {
                            callback.onSuccess(httpResult);
                        }
                    }
                });
    }

}

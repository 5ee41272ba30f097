package com.tencent.qcloud.tuicore.modelpersenter;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AddTagBean;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.ApplyRefundDTO;
import com.tencent.qcloud.tuicore.bean.FaceBean;
import com.tencent.qcloud.tuicore.bean.HomeTipBean;
import com.tencent.qcloud.tuicore.bean.InvoiceApplyDTO;
import com.tencent.qcloud.tuicore.bean.MemberTipBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.PushOcrBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.SaveCityBean;
import com.tencent.qcloud.tuicore.bean.SearchContactsBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.SendBean;
import com.tencent.qcloud.tuicore.bean.VipSuccessBean;
import com.tencent.qcloud.tuicore.bean.WpayBean;
import com.tencent.qcloud.tuicore.bean.WxPaYsubBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every method in this class follows one pattern. It sends one request and returns void. The
 * outcome reaches the caller only through the ModelCallback passed in. Both 200 and 666666 in the
 * response code count as success.
 */
public class HttpGetMessage {
    /**
     * The body is built from a raw HashMap, so the JSON keys are exactly the strings below. The
     * ints sort and type become JSON numbers, and the rest become JSON strings.
     */
    public void buildGroupOrType(int sort,String name,String parentId,int type,ModelCallback<NewBuildGroupBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("businessScene","");
        hashMap.put("sort",sort);
        hashMap.put("name",name);
        hashMap.put("parentId",parentId);
        hashMap.put("type",type);
        // A default Gson drops null-valued map entries. A null name or parentId is left out of the
        // body entirely rather than sent as null.
        String json = new Gson().toJson(hashMap);
        // OkHttp encodes the string as UTF-8, matching the charset named in the media type. The
        // same body setup is used by every JSON request in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.buildGroupOrType(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<NewBuildGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport or parsing failures never reach the code check below. They are
                        // handed to errorALL together with the callback.
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewBuildGroupBean messageCodeBeanHttpsBean) {
                        // Codes 200 and 666666 both go to onSuccess. On 90001 the user is logged
                        // out and the callback gets neither onSuccess nor onFailure, so a caller
                        // waiting on it never hears back. Any other code goes to onFailure with
                        // the server's message.
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });

    }
    /**
     * Unlike buildGroupOrType, name and sort go to the interface method as separate arguments, not
     * as a JSON body. The response is read as an AddTagBean.
     */
    public void addCustomTag(String name, int sort,ModelCallback<AddTagBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.addCustomTag( name,sort)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AddTagBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AddTagBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }



    /**
     * Sends the scanned code in a JSON body. The response is read as a NewBuildGroupBean, the same
     * type buildGroupOrType uses.
     */
    public void activateQRCode(String code,ModelCallback<NewBuildGroupBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("code",code);
        // joinMode is always 1 for this call. The caller has no way to choose another value.
        hashMap.put("joinMode",1);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.activateQRCode(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<NewBuildGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewBuildGroupBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The token is wrapped in a SaveCityBean before serialising. The JSON field name therefore
     * comes from that class, not from this method.
     */
    public void active(String token, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        SaveCityBean saveCityBean = new SaveCityBean(token);
        String loadCityJson = new Gson().toJson(saveCityBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loadCityJson);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .active(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * mobile and token go to the interface method as plain arguments, not in a JSON body. Success
     * and failure follow the same code rules as the rest of the class.
     */
    public void appfirst(String mobile,String token,ModelCallback<HomeTipBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appfirst(mobile,token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeTipBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||
                        messageCodeBeanHttpsBean.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same shape as appfirst, with the same two arguments, but the response is read as a
     * MemberTipBean.
     */
    public void appmember(String mobile,String token, ModelCallback<MemberTipBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appmember(mobile,token)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MemberTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MemberTipBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void appwxPay(String orderNo, ModelCallback<WxPaYsubBean> messageCodeBeanHttpsInterface) {
        // The order number is wrapped in a WpayBean, so its JSON key is whatever that class names
        // the field.
        String json = new Gson().toJson(new WpayBean(orderNo));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appwxpay(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<WxPaYsubBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WxPaYsubBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The user id is sent under the key "attentionUser", not "userId". The key must match what the
     * endpoint reads.
     */
    public void attentionUser(String userId, ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("attentionUser",userId);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.attentionUser(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean publicBean) {
                        // This method has no 90001 branch. That code, like any code other than 200
                        // or 666666, reaches onFailure with the server's message, and no logout
                        // happens here.
                        if (publicBean.getCode() == 200||publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Here the same kind of id is sent under the key "userId", unlike attentionUser.
     */
    public void allRead(String userId, ModelCallback<ReadMarkBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("userId",userId);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.allRead(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ReadMarkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReadMarkBean publicBean) {
                        // This log runs before the code check, so every response is written under
                        // the tag "dong", failures included. getCode() is dereferenced here, so a
                        // response without a code throws before any callback is reached.
                        Log.i("dong","code--"+publicBean.getCode().toString()+"---"+publicBean.getMsg());
                        // Like attentionUser, this has no 90001 branch, so that code ends in
                        // onFailure rather than a logout.
                        if (publicBean.getCode() == 200||publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no input from the caller. The request carries nothing but what the interface method
     * itself adds.
     */
    public void baidutoken(ModelCallback<FaceBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .baiduface()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FaceBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FaceBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void bind(String userPhone,  String companyName, String name, String creditCode, ModelCallback<VipSuccessBean> messageCodeBeanHttpsInterface) {
        // SendBean takes four Strings by position: phone, company name, name, credit code.
        // Reordering the arguments compiles but puts values into the wrong fields.
        SendBean sendBean = new SendBean(userPhone, companyName, name, creditCode);
        String json = new Gson().toJson(sendBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .bind(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<VipSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(VipSuccessBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The img string is passed through unchanged. Any encoding it needs must be done by the
     * caller.
     */
    public void business(String img, ModelCallback<PushOcrBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .business(img)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PushOcrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(PushOcrBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void businesscard(String userId, String name, String img, String idCard, ModelCallback<SearchContactsBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .businesscard(userId,name,img,idCard)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchContactsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchContactsBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The DTO is serialised as-is, so every non-null field of InvoiceApplyDTO becomes part of the
     * body.
     */
    public void applyInvoice(InvoiceApplyDTO invoiceApplyDTO, ModelCallback<PubBean<Object>> callback) {
        String json = new Gson().toJson(invoiceApplyDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .applyInvoice(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> bean) {
                        // No 90001 branch here. That code is passed to onFailure like any other
                        // non-success code.
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as applyInvoice, but with an ApplyRefundDTO and a different endpoint. The response
     * type is the same PubBean<Object>.
     */
    public void applyRefundInvoice(ApplyRefundDTO applyInvoiceDTO, ModelCallback<PubBean<Object>> pubBeanModelCallback) {
        String json = new Gson().toJson(applyInvoiceDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .applyRefundInvoice(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(PubBean bean) {
                        // No 90001 branch here either. Only 200 and 666666 reach onSuccess, and
                        // everything else, 90001 included, reaches onFailure.
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(bean);
                        } else {
                            pubBeanModelCallback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the mobile string is sent, as a plain argument. 90001 logs out here, unlike in the
     * invoice methods.
     */
    public void aliPayOradr(String mobile, ModelCallback<AliPayBean> messageCodeHttpListener) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).aliPayOrdar(mobile).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<AliPayBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable th) {
                errorALL(th,messageCodeHttpListener);
            }

            @Override
            public void onNext(AliPayBean orderBean) {
                if (orderBean.getCode() == 200||orderBean.getCode() == 666666) {
                    messageCodeHttpListener.onSuccess(orderBean);

                } else if (orderBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeHttpListener.onFailure(orderBean.getMsg());
                }
            }
        });


    }

    /**
     * The whole AliAppPayDTO is serialised as the body. The result is read as an AliSignBean.
     */
    public void aliPay(AliAppPayDTO aliAppPayDTO, ModelCallback<AliSignBean> messageCodeHttpListener) {
        String json = new Gson().toJson(aliAppPayDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).aliPay(requestBody).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<AliSignBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable th) {
                errorALL(th,messageCodeHttpListener);
            }

            @Override
            public void onNext(AliSignBean orderBean) {
                if (orderBean.getCode() == 200||orderBean.getCode() == 666666) {
                    messageCodeHttpListener.onSuccess(orderBean);

                } else if (orderBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeHttpListener.onFailure(orderBean.getMsg());
                }
            }
        });


    }

    /**
     * Shares SelectPayBean with buyNow but calls a different endpoint. The result here is a
     * PubBean<String>, not a PayBean.
     */
    public void addShoppingCart(SelectPayBean selectPayBean, ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(selectPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .addShoppingCart(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request body type as addShoppingCart. The response is read as a PayBean, and 90001
     * triggers a logout with no callback.
     */
    public void buyNow(SelectPayBean selectPayBean, ModelCallback<PayBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(selectPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .buyNow(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayBean payBean) {
                        if (payBean.getCode() == 200||payBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(payBean);
                        } else if (payBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(payBean.getMsg());
                        }
                    }
                });
    }

}

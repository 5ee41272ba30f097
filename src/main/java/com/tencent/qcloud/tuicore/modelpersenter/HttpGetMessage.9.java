package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.InvoiceDetailsBean;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryBean;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.LinkEntrReq;
import com.tencent.qcloud.tuicore.bean.LinkEntrResp;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MessageCodeBean;
import com.tencent.qcloud.tuicore.bean.MyAtlasBean;
import com.tencent.qcloud.tuicore.bean.MyCollectionReq;
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.bean.PhoneCodeSDBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Each method sends one request and reports the result through a ModelCallback. A body code of 200
 * or 666666 means success; most other codes go to onFailure with the server's msg. In the methods
 * that check for it, 90001 triggers a global logout and gives the callback no reply at all.
 */
public class HttpGetMessage {

    //产业链搜索字段
    public void getInduChainSearchPageList(String key, String page, String size, String id,ModelCallback<InduChainPageBean> messageCodeBeanHttpsInterface) {
        // A fresh interface proxy is created on every call, so nothing is shared between
        // concurrent requests from this class.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        // industryClass is always sent as an empty string, so this search never filters by class.
        params.put("industryClass", "");
        params.put("keyWord", key);
        params.put("page", page);
        params.put("pageSize", size);
        // The id argument travels as the "sort" field, not as an identifier field. Page and size
        // are sent as JSON strings, not numbers.
        params.put("sort", id);
        Gson gson = new Gson();
        // Gson leaves out null values by default. A null key, page, size or id drops that field
        // from the JSON instead of sending null.
        String strEntity = gson.toJson(params);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getInduChainSearchPageList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<InduChainPageBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    // Completion carries no extra information; every outcome is reported from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InduChainPageBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(inviteBean.getMsg());
                        } else if (inviteBean.getCode() == 90001) {
                            // On 90001 the callback is skipped entirely. A screen waiting on this
                            // request receives neither onSuccess nor onFailure.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //产业链
    public void getInduClass(String key, String id, ModelCallback<GetInduClassBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInduClass(key, id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetInduClassBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(GetInduClassBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询产业首页 推荐动态
    public void getIndustryLisPageList(int isAll, String page, String size,
                                       String id, String type, String key,
                                       ModelCallback<HomeInduDynamicListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", size);
        params.put("industryChainId", id);
        params.put("dynamicType", type);
        params.put("title", key);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        // isAll equal to 1 selects the "my" list endpoint. Any other value, including 0 or 2,
        // selects the general list. The same body is sent to both.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        (isAll == 1 ? retrofitInterface.getMyIndustryLisPageList(body) : retrofitInterface.getIndustryLisPageList(body))
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeInduDynamicListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(HomeInduDynamicListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getInvoiceDetails(String insNuber, ModelCallback<InvoiceDetailsBean> invoiceDetailsBeanModelCallback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceDetails(insNuber)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<InvoiceDetailsBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, invoiceDetailsBeanModelCallback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InvoiceDetailsBean inviteBean) {
                        // The invoice, like, atlas, collection and card-holder requests do not
                        // check for 90001. That code reaches onFailure like any other non-success
                        // code, and no logout happens.
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            invoiceDetailsBeanModelCallback.onSuccess(inviteBean);
                        } else {
                            invoiceDetailsBeanModelCallback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    /**
     * The map and the integer list are handed to the interface unchanged. How they are encoded
     * depends on the annotations of getInvoiceHistoryList.
     */
    public void getInvoiceHistoryList(Map<String, Object> map, List<Integer> list, ModelCallback<InvoiceHistoryBean> invoiceHistoryBeanModelCallback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceHistoryList(map, list)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<InvoiceHistoryBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, invoiceHistoryBeanModelCallback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InvoiceHistoryBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            invoiceHistoryBeanModelCallback.onSuccess(inviteBean);
                        } else {
                            invoiceHistoryBeanModelCallback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询发票可用的订单列表
    public void getInvoiceOrder(String id, ModelCallback<PubBean<List<InvoiceOrderBean>>> callback) {
        // The response wraps a list of orders. The same success codes apply, and there is no 90001
        // handling here.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceOrder(id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<List<InvoiceOrderBean>>>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(PubBean<List<InvoiceOrderBean>> pageBean) {
                        if (pageBean.getCode() == 200 || pageBean.getCode() == 666666) {
                            callback.onSuccess(pageBean);
                        } else {
                            callback.onFailure(pageBean.getMsg());
                        }
                    }
                });
    }

    //查询pdf发票
    public void getInvoicePdf(String id, ModelCallback<PubBean> messageCodeBeanHttpsInterface) {
        // The raw PubBean type is used, so the callback receives the wrapper without a typed
        // payload.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoicePdf(id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(PubBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The ids are serialized as a JSON array under "groupIds". An empty list sends [], and a null
     * list drops the field entirely.
     */
    public void getIsRead(ArrayList<String> ids, ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("groupIds", ids);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getIsRead(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(CardPrivacyBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The three fields are posted as a JSON body. A null argument is omitted from it rather than
     * sent as null.
     */
    public void getLike(String publishId, String publishUser, String titleName, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("publishId", publishId);
        params.put("publishUser", publishUser);
        params.put("titleName", titleName);

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getLike(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LikeNumBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onNext(LikeNumBean inviteBean) {
                        // getCode() is called with toString() and compared by unboxing. A response
                        // without a code makes onNext throw before any callback runs.
                        Log.i("dong", "code--" + inviteBean.getCode().toString() + "---" + inviteBean.getMsg());
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Paging is fixed at page 1 with 10 entries, so only the first ten matches for the keyword are
     * ever returned.
     */
    public void getLinkEntr(String key, ModelCallback<LinkEntrResp> messageCodeBeanHttpsInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("keyWord", key);
        // The nested LinkEntrReq is serialized by Gson as a JSON object under
        // "systemClientInfoDTO".
        params.put("systemClientInfoDTO", new LinkEntrReq("mobile", "android", 1, 10));

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getLinkEntr(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LinkEntrResp>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(LinkEntrResp inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getMaxMonitorNumber(String monitorType, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMaxMonitorNumber("10")
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LikeNumBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(LikeNumBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Success codes and the 90001 logout follow the same rule as the other requests. Network
     * errors go through errorALL rather than the custom mapping used by getMessageCodeR.
     */
    public void getMessageCode(Activity activity, String phone, ModelCallback<MessageCodeBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.MessageCode(phone)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MessageCodeBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MessageCodeBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * This request handles the same body codes as getMessageCode, but uses its own error mapping
     * in onError below.
     */
    public void getMessageCodeR(String phone, ModelCallback<PhoneCodeSDBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.MessageCodeR(phone)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PhoneCodeSDBean>() {
                    // Unlike the other requests, this one does not delegate to errorALL. It maps
                    // HTTP failures itself, so the caller gets onFailure with the server's own
                    // error text when there is one. Every other outcome gets the fixed message
                    // passed to onError.
                    @Override
                    public void onError(Throwable err) {
                        if (err instanceof HttpException) {
                            HttpException httpException = (HttpException) err;
                            try {
                                switch (httpException.code()) {
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                        break;
                                    // A 401 reaches neither onError nor onFailure on the callback.
                                    // Callers must not wait on a reply for this status.
                                    case 401:
                                        break;
                                    default:
                                        // Statuses of 500 and above also fall through without any
                                        // callback. Only 4xx bodies other than 401 and 404 are
                                        // read and parsed.
                                        if (httpException.code() < 500) {
                                            // The error body can be read only once, so it is
                                            // consumed here and decoded with the platform charset
                                            // (UTF-8 on Android) before parsing.
                                            byte[] errorBodyBytes = httpException.response().errorBody().bytes();
                                            String errorBodyStr = new String(errorBodyBytes);
                                            LoginCodeBean loginBean = new Gson().fromJson(errorBodyStr, LoginCodeBean.class);
                                            // The body is treated as a LoginCodeBean rather than a
                                            // PhoneCodeSDBean. A non-null "error" field decides
                                            // whether its description goes to onFailure; otherwise
                                            // the generic message goes to onError.
                                            if (loginBean.getError() != null) {
                                                messageCodeBeanHttpsInterface.onFailure(loginBean.getError_description());

                                            } else {
                                                messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                            }
                                        }
                                        break;
                                }
                            } catch (IOException e) {
                                // If reading the body throws, the exception is only printed and
                                // the callback is never invoked.
                                e.printStackTrace();
                            }
                        } else {
                            // Any non-HTTP throwable gets the same fixed message as a 404.
                            messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onNext(PhoneCodeSDBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    //查询监听列表
    public void getMonitorList(String monitorKey, ModelCallback<MyIndustryListBean> messageCodeBeanHttpsInterface) {
        // monitorKey is passed straight to the interface. A null key is handled by however that
        // parameter is declared.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMonitorList(monitorKey)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyIndustryListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyIndustryListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询图谱
    public void getMyAtlasData(int current, int size, String sortField, String sortMode,
                               String industryId, String regionalId, ModelCallback<MyAtlasBean> callback) {
        // All six query values are forwarded unchanged. current and size are ints here, while most
        // other list requests in this class pass them as strings.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyAtlasData(current, size, sortField, sortMode, industryId, regionalId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyAtlasBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyAtlasBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            callback.onSuccess(inviteBean);
                        } else {
                            callback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //我的收藏
    public void getMyCollectionsList(MyCollectionReq req, ModelCallback<MyColletionListBean> callback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Gson gson = new Gson();
        // The request object is serialized as it stands, so its field names become the JSON keys.
        // Renaming a field in MyCollectionReq changes the request.
        String strEntity = gson.toJson(req);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getMyColletions(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyColletionListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyColletionListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            callback.onSuccess(inviteBean);
                        } else {
                            callback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    /**
     * No parameters are sent; the list is scoped by whatever the shared client attaches to each
     * request.
     */
    public void getMyHolderVcardList(ModelCallback<AiCardJiaBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyHolderVcardList()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AiCardJiaBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(AiCardJiaBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getMyOrgListAndCollByUserId(ModelCallback<MyOrgListAndCollByUserIdBean> messageCodeBeanHttpsInterface) {
        // The user id is read from shared preferences on every call. If none is stored, an empty
        // string is sent as the id.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyOrgListAndCollByUserId(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyOrgListAndCollByUserIdBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyOrgListAndCollByUserIdBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

}

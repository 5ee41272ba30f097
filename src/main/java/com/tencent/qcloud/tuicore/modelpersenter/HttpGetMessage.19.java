package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.FollowItemBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewOrderBean;
import com.tencent.qcloud.tuicore.bean.PopBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.RemoveMmeberBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.TicKetBean;
import com.tencent.qcloud.tuicore.bean.TicketListBean;
import com.tencent.qcloud.tuicore.bean.ToFormalBean;
import com.tencent.qcloud.tuicore.bean.UpdataPhoneBean;
import com.tencent.qcloud.tuicore.bean.UpdateCartBean;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.JsonUtils;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Thin wrappers over RetrofitInterface. Each method builds the request, runs it, and maps the
 * reply's code onto the ModelCallback. In most methods codes 200 and 666666 both count as success.
 * 90001 logs the user out and calls neither onSuccess nor onFailure. Any other code goes to
 * onFailure with the server message.
 */
public class HttpGetMessage {


    /**
     * 获取购物车数据
     */
    public void shoppingCartDetails(String cartId, final ModelCallback<FunctionDetailsBean> messageCodeBeanHttpsInterface) {

        // cartId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .shoppingCartDetails(cartId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FunctionDetailsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the call go through errorALL with the same callback.
                        // onNext only handles replies that arrived as a FunctionDetailsBean.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsBean data) {

                        if (data.getCode() == 200 || data.getCode() == 666666) {

                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    // Outcomes reach the caller only from onNext or onError. Completion adds
                    // nothing for the caller.
                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 已读未读  单个已读
     */
    public void singleRead(String publishId, String UserId, final ModelCallback<ReadMarkBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // A null publishId or UserId is left out of the JSON, since Gson skips null map values by
        // default.
        Map<String, String> map = new HashMap<>();
        map.put("publishId", publishId);
        map.put("userId", UserId);

        String strEntity = new Gson().toJson(map);

        // With the charset named in the media type, OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.singleRead(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ReadMarkBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReadMarkBean data) {
                        Log.i("dong", "code--" + data.getCode().toString() + "---" + data.getMsg());
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }




    /**
     * 微信oauth2授权登录
     */
    public void submitWXuser(final Activity activity, String openid, String union_id, String nickname, String headimgurl, String sex,
                             final ModelCallback<WXuser> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .submitWXuser(openid, union_id, nickname, headimgurl, sex)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<WXuser>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WXuser data) {
                        // Code 400 is also passed to onSuccess here, unlike the other methods, so
                        // the WXuser handed to the caller may carry code 400.
                        if (data.getCode() == 200 || data.getCode() == 666666 || data.getCode() == 400) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 同步群组关联新建和删除
     */
    public void syncGroupBuilding(SendCardBean groupBean, final ModelCallback<SyncGroupBuilingBean> messageCodeBeanHttpsInterface) {

        // groupBean is serialised whole, so every non-null field of SendCardBean becomes part of
        // the request body.
        String strEntity = new Gson().toJson(groupBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .syncGroupBuilding(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SyncGroupBuilingBean>() {

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SyncGroupBuilingBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 获取是否弹窗
     */
    public void tenantPop(String tenantId, final ModelCallback<PopBean> messageCodeBeanHttpsInterface) {
        // tenantId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .tenantPop(tenantId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PopBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PopBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 获取卡券信息-单条
     */
    public void ticket(String ticketId, final ModelCallback<TicKetBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .ticket(ticketId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<TicKetBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TicKetBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 获取卡券信息-分页搜索
     */
    public void ticketpage(String couponName, String startTime, String endTime,
                           String status, int pageNo, int pageSize,
                           final ModelCallback<TicketListBean> messageCodeBeanHttpsInterface) {
        // pageNo and pageSize are passed through unchanged, with no range check here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .ticketpage(couponName, startTime, endTime, status, pageNo, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<TicketListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TicketListBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 审核(代审批列表)-不通过
     */
    public void toDiscard(ToFormalBean taskList, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same ToFormalBean body shape as toFormal; only the endpoint differs.
        String strEntity = new Gson().toJson(taskList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .toDiscard(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 审核(代审批列表)-通过
     */
    public void toFormal(ToFormalBean taskList, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same ToFormalBean body shape as toDiscard; only the endpoint differs.
        String strEntity = new Gson().toJson(taskList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .toFormal(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 去买单
     */
    public void tobepay(String orderId, final ModelCallback<NewOrderBean> messageCodeBeanHttpsInterface) {


        // orderId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .tobepay(orderId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<NewOrderBean>() {

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewOrderBean data) {
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 微信授权登录
     */

    public void tokenAuth(final Activity activity, String code, String state, final ModelCallback<WxTokenBean> messageCodeBeanHttpsInterface) {

        // Unlike the other methods, this one runs the request synchronously on the calling thread,
        // so it must be called off the Android main thread. Results are posted back through
        // activity.runOnUiThread, so activity must not be null.
        Call<WxTokenBean> wxTokenBeanCall = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).tokenAuth(code, state);


        try {

            Response<WxTokenBean> execute = wxTokenBeanCall.clone().execute();
            if (wxTokenBeanCall.execute().code() == 200 || wxTokenBeanCall.clone().execute().code() == 666666) {
                final WxTokenBean body = execute.body();

                // The callback always runs on the UI thread, even though the request itself ran on
                // the caller's thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messageCodeBeanHttpsInterface.onSuccess(body);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messageCodeBeanHttpsInterface.onError("授权登录失败");
                    }
                });
            }
        } catch (IOException e) {
            // An IOException is only printed here. Neither onSuccess nor onError is called, so the
            // caller gets no outcome in that case.
            e.printStackTrace();

        }
    }


    /**
     * 保存推送token
     */
    public void tokensavePushToken(String token, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The push token is wrapped in a RemoveMmeberBean, so the JSON keys come from that bean's
        // fields, not from a map built here.
        RemoveMmeberBean removeMmeberBean = new RemoveMmeberBean(token);

        String strEntity = new Gson().toJson(removeMmeberBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .savePushToken(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 尊享卡批量设置列表
     */
    public void typeSetting(String sortStr, ArrayList<String> removeDynamicIds,
                            final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The map holds Object values because it mixes a String and a list. sortStr goes out under
        // the key groupId, and removeDynamicIds under dynamicIds.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", sortStr);
        map.put("dynamicIds", removeDynamicIds);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.typeSetting(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean data) {

                        // Code 111111 is routed to onError instead of onFailure. It is checked
                        // before 90001, so the order of these branches matters only if codes are
                        // ever changed to overlap.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(data.getMsg());
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 更换手机绑定
     */
    public void updataPhone(String mobile, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {


        // The new mobile is wrapped in an UpdataPhoneBean, so the JSON keys come from that bean's
        // fields.
        UpdataPhoneBean updataPhoneBean = new UpdataPhoneBean(mobile);

        String strEntity = new Gson().toJson(updataPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updataPhone(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 添加或关注
     *
     * @param followId  被关注的人
     */
    public void update(String currentUserId, String followId, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // The third FollowItemBean argument is fixed at 0 for every call made through this method.
        FollowItemBean bean = new FollowItemBean(currentUserId, followId, 0);

        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .update(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean followFriendData) {

                        // Success here is read from getSuccess(), not from the code. A reply with
                        // success false falls through to the 90001 check and otherwise to
                        // onFailure, whatever its code.
                        if (followFriendData.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(followFriendData);
                        } else if (followFriendData.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(followFriendData.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 购物车数据更新
     */
    public void updateCartData(UpdateCartBean bean, final ModelCallback<PubBean<Object>> callback) {
        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updateCartData(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> o) {
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (o.getCode() == 200 || o.getCode() == 666666) {
                            callback.onSuccess(o);
                        } else {
                            callback.onFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 修改组别名称
     */
    public void updateGroupName(String id, String name, String parentId, String type,
                                final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, String> map = new HashMap<>();
        // businessScene is always sent as an empty string, so the key is present in every request
        // even though no argument feeds it.
        map.put("businessScene", "");
        map.put("id", id);
        map.put("name", name);
        map.put("parentId", parentId);
        map.put("type", type);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.updateGroupName(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean data) {
                        // Code 400 goes to onError with the server message rather than onFailure,
                        // which lets callers tell it apart from other failures.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 400) {
                            messageCodeBeanHttpsInterface.onError(data.getMsg());
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 问题反馈
     */
    public void updateReport(String id, String createTime, String entName, final ModelCallback<Object> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("createTime", createTime);
        map.put("entName", entName);

        // The body is built with JsonUtils rather than the new Gson() used by the other methods.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));

        // Reply handling is left to RxObserverImpl rather than the inline code checks the other
        // methods use, so changes to those checks elsewhere do not affect this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updateReports(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new RxObserverImpl<>(callback));

    }


    /**
     * 名片排序接口
     */
    public void updateSort(String sortStr, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, Object> map = new HashMap<>();
        // The body is a one-key JSON object, {"sortStr": sortStr}. A null sortStr gives an empty
        // object, since Gson skips null map values by default.
        map.put("sortStr", sortStr);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.updateSort(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


}

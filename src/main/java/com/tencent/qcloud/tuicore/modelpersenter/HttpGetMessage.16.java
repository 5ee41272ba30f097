package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.FirmTicketBean;
import com.tencent.qcloud.tuicore.bean.FollowItemBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.PushTicketBean;
import com.tencent.qcloud.tuicore.bean.RemoveFirmBean;
import com.tencent.qcloud.tuicore.bean.SaveBatchBean;
import com.tencent.qcloud.tuicore.bean.SaveHeadDTO;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Thin wrappers over RetrofitInterface. Each method builds one request, starts it with the same
 * chained calls, and maps the server's code field onto the ModelCallback. In most methods 200 and
 * 666666 both count as success. 90001 calls LogoutUtil logout, and the callback then hears neither
 * onSuccess nor onFailure. Any other code goes to onFailure with the server message. Methods that
 * depart from this are marked where they check the code.
 */
public class HttpGetMessage {

    /**
     * 取消关注
     *
     * @param individualId 取消关注个体的id
     */
    public void removeFollowIndividual(String individualId, final ModelCallback<PubBean<Object>> messageCodeBeanHttpsInterface) {
        // The id is passed to the interface method as is, with no null or empty check.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .removeFollowIndividual(individualId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    // Nothing is reported on completion; the callback hears only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that arrive without a result go to errorALL instead of through
                        // the code checks in onNext.
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
                        // A 90001 result ends in logout only; the callback gets no call at all in
                        // that branch.
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends id, sort and type as one JSON object, with businessScene always present as an empty
     * string. sort and type are strings here, so they serialize as JSON strings even when they
     * hold digits.
     */
    public void removeGroup(String id, String sort, String type,
                            final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        maps.put("businessScene", "");
        maps.put("id", id);
        maps.put("sort", sort);
        maps.put("type", type);
        Gson gson = new Gson();
        // Gson writes the map in HashMap iteration order, not in put order. With default settings
        // a null value drops its key entirely, so a null id is omitted rather than sent as null.
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.removeGroup(requestBody)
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
                    public void onNext(CardPrivacyBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 移除分组下的组织
     */
    public void removeGroupOrganization(String groupId, ArrayList<String> orgIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        maps.put("groupId", groupId);
        // A null orgIds list is left out of the body, while an empty list is sent as [].
        maps.put("orgIds", orgIds);
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.removeGroupOrganization(requestBody)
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
                    public void onNext(CardPrivacyBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消监测
     */
    public void removeMonitor(String messageId,
                              final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeMonitor(messageId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消监测集合
     */
    public void removeMonitorList(List ids,
                                  final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> params = new HashMap<>();
        // ids is a raw List, so Gson serializes each element by its runtime type.
        params.put("ids", ids);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(params));
        retrofitInterface.removeMonitorList(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        // This method does not check 90001; that code reaches onFailure like any
                        // other non-success code.
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除报告
     */
    public void removeReport(String reportId, final ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeReports(reportId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<String> result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除分享记录
     */
    public void removeShare(String shareId,
                            final ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeShare(shareId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<String> result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 从购物车移除
     */
    public void removeShoppingCart(String cartId,
                                   final ModelCallback<PubBean<Object>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeShoppingCart(cartId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除名片
     */
    public void removecard(String cardId,
                           final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with that value.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removecard(cardId, userId)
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
                    public void onNext(MsgBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }


    /**
     * 提交申请
     */

    public void saveApply(final PushTicketBean pushTicketBean, final ModelCallback<FirmTicketBean> messageCodeBeanHttpsInterface) {
        // The whole PushTicketBean is serialized, so the JSON keys come from the bean's fields and
        // null fields are omitted.
        String gsonstr = new Gson().toJson(pushTicketBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveApply(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FirmTicketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(FirmTicketBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 批量新增
     */
    public void saveBatch(SaveBatchBean saveBatchBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String gsonstr = new Gson().toJson(saveBatchBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveBatch(requestBody)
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
                    public void onNext(MsgBean result) {
                        // This method does not check 90001; that code reaches onFailure.
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 新增组别
     *
     * @param messageCodeBeanHttpsInterface 回调
     */
    public void saveGroup(String name, String type, String sort, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The JSON keys come from FollowItemBean's fields, not from these parameter names. The
        // constructor takes name, type and sort in that order.
        FollowItemBean followItemBean = new FollowItemBean(name, type, sort);
        String gsonstr = new Gson().toJson(followItemBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveGroup(requestBody)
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
                    public void onNext(MsgBean msgBean) {
                        // Success is decided by the bean's success flag, not by code 200 or
                        // 666666. 90001 is checked only when that flag is false.
                        if (msgBean.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(msgBean);
                        } else if (msgBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 分组下的组织添加
     *
     * @param groupId 分组id
     * @param orgIds  组织id
     */
    public void saveGroupOrganization(ArrayList<String> groupId, ArrayList<String> orgIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> clientInfoDTO = new HashMap<>();
        // clientInfoDTO goes out as a nested object with fixed platform and system values.
        clientInfoDTO.put("platform", "APP");
        clientInfoDTO.put("system", "Android");
        maps.put("clientInfoDTO", clientInfoDTO);
        // businessType is sent as the string "10", not as a number.
        maps.put("businessType", "10");
        maps.put("orgIds", orgIds);
        // The parameter named groupId is a list and is sent under the key groupIds.
        maps.put("groupIds", groupId);
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveGroupOrganization(requestBody)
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
                    public void onNext(CardPrivacyBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(result.getMsg());
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 模版人员绑定到分组下
     *
     * @param groupId 分组id
     */
    public void saveGroupTemplate(String personnelId, String groupId, final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveGroupTemplate(personnelId, groupId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交 SaveHeadDTO
     */
    public void saveHead(final SaveHeadDTO webJsonStr, final ModelCallback<PubBean<Object>> messageCodeBeanInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String gsonstr = new Gson().toJson(webJsonStr);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveHead(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
                        // This method does not check 90001; that code reaches onFailure.
                        if (result.getCode() == 200 ||  result.getCode() == 666666) {
                            messageCodeBeanInterface.onSuccess(result);
                        } else {
                            messageCodeBeanInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加监测
     *
     * @param monitorNames 监测名称列表
     * @param monitorIds   监测Id列表
     */
    public void saveMonitor(ArrayList<String> monitorNames, ArrayList<String> monitorIds, final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        // businessType and isAtlas are always sent as the strings "10" and "1".
        maps.put("businessType", "10");
        maps.put("monitorNames", monitorNames);
        maps.put("monitorIds", monitorIds);
        maps.put("isAtlas", "1");
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveMonitor(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(result.getMsg());
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 意见反馈新增
     *
     * @param attachmentInfoList 附件集合
     */

    public void saveMyFeedback(String bizType, String content, String appType, String contactType, String contactEmail, ArrayList<File> attachmentInfoList, final ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // A non-null but empty list adds no parts at all, unlike null, which sends one empty
        // placeholder part.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (attachmentInfoList != null) {
            for (File file : attachmentInfoList) {
                // Every attachment is labelled image/png whatever its real type. OkHttp reads the
                // file when the body is written, not here.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // All parts share the field name myFiles, so the files arrive as one repeated form
                // field.
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("myFiles", file.getName(), requestFile);
                parts.add(imgPart);
            }
        } else {
            // without attachments, send a single empty form part
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("", "");
            // The builder holds exactly one part, so index 0 is that placeholder.
            MultipartBody.Part imgPart = builder.build().part(0);
            parts.add(imgPart);
        }
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // OkHttp's String overload needs non-null text, so every string argument must be non-null.
        // With no charset in the media type, OkHttp encodes the text as UTF-8 and adds
        // charset=utf-8 to the header.
        RequestBody bizType1 = RequestBody.create(MediaType.parse("text/plain"), bizType);
        RequestBody content2 = RequestBody.create(MediaType.parse("text/plain"), content);
        RequestBody appType3 = RequestBody.create(MediaType.parse("text/plain"), appType);
        RequestBody contactType4 = RequestBody.create(MediaType.parse("text/plain"), contactType);
        RequestBody contactEmail5 = RequestBody.create(MediaType.parse("text/plain"), contactEmail);
        // The arguments follow the interface method's parameter order, which is not the order of
        // this method's parameters.
        retrofitInterface.saveMyFeedback(appType3, contactType4, contactEmail5, parts, content2)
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
                    public void onNext(MsgAgreeBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }


    /**
     * 关注或者取关
     *
     * @param id         主键id
     * @param businessId 关注的businessId
     */
    public void saveOrcancel(final Activity activity, final String id, final int associationType, final HashSet<String> businessId, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // businessId is a HashSet, so duplicate ids collapse before sending, and the order of the
        // JSON array is not fixed.
        RemoveFirmBean FirmListBean = new RemoveFirmBean(id, associationType, businessId);
        String gsonstr = new Gson().toJson(FirmListBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveOrcancel(requestBody)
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
                    public void onNext(MsgBean msgBean) {
                        // Here 111111 counts as success and reaches onSuccess, whereas saveMonitor
                        // and saveGroupOrganization send it to onError. 90001 is not checked, so
                        // it reaches onFailure.
                        if ((msgBean.getCode() == 200) || (msgBean.getCode() == 666666) || msgBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onSuccess(msgBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                        }
                    }
                });
    }
}

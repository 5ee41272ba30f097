package com.tencent.qcloud.tuicore.modelpersenter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AddGroupQRBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.bean.ImUserinfoBean;
import com.tencent.qcloud.tuicore.bean.IsCollectBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.RequestRecentlyBean;
import com.tencent.qcloud.tuicore.bean.RequestSortBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveScreenBean;
import com.tencent.qcloud.tuicore.bean.SaveindustryBean;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupNBean;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import j.c_2;
import j.j.b.a_2;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps each backend call in one method: it builds the request, subscribes, and reports the
 * outcome through the ModelCallback it was given. Every method routes the response code the same
 * way, apart from the extra codes in the two scan-code calls.
 */
public class HttpGetMessage {

    /**
     * Posts the recently-used data as a JSON body. The bean is serialized exactly as given, with
     * no field checks here.
     */
    public void saveRecentlyUsedData(com.tencent.qcloud.tuicore.bean.RequestRecentlyBean requestBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(requestBean);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, so non-ASCII
        // text in the bean is sent intact.
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveRecentlyUsedData(data)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<BaseBean2>() {
                    // Nothing is reported on completion. The caller hears only from onNext or
                    // onError, so a stream that completes without emitting leaves the callback
                    // untouched.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures go to errorALL and never reach the
                        // response-code checks below.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 bean) {
                        // Both 200 and 666666 count as success and hand the whole bean to
                        // onSuccess.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            // Any other code, including ones not listed here, becomes onFailure
                            // with the server's message text.
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                });

    }

    /**
     * Posts the sorting results as a JSON body. Response routing is the same as in
     * saveRecentlyUsedData.
     */
    public void saveSortingResultsV2(com.tencent.qcloud.tuicore.bean.RequestSortBean requestBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(requestBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveSortingResultsV2(data)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<BaseBean2>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                });

    }

    /**
     * Builds the card bean from the individual fields, adjusts one flag, and posts the bean as
     * JSON. The ints (phoneOp, emailOp, weixinOp, sceneOp, accessPeriod, customizeFlag) are passed
     * through unchanged, with no range checks.
     */
    public void saveVcard(String userUid, String cardName, String enterpriseName, String position,
                   int accessPeriod, int phoneOp, int emailOp, int weixinOp, int sceneOp, String customizeSearchName,
                   String customizeSceneIntro, String customizeIndustry, String customizeWebsite,
                   String customizeSceneContent, int customizeFlag, String cardBgId, String avatar,
                   List<SaveCardBean.VcardModuleDTOListBean> moduleList, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The constructor takes its arguments in a different order from this method's parameters.
        // Many of them are Strings, so swapping two of them still compiles and silently sends a
        // value under the wrong field.
        SaveCardBean orderBean = new SaveCardBean(cardName, avatar, customizeFlag, customizeIndustry, customizeSearchName,
                enterpriseName, customizeSceneContent, position, userUid, customizeWebsite, phoneOp, emailOp, weixinOp, sceneOp,
                cardBgId, customizeSceneIntro, accessPeriod, moduleList);
        // isCustomizeGov is set to 1 only when all three hold: customizeFlag is 1,
        // customizeIndustry is non-empty, and customizeSearchName is null or empty. For example,
        // flag 1 with industry "x" and search name "" sets it, while flag 0 or an empty industry
        // leaves the bean's own value.
        if (customizeFlag == 1) {
            if (!TextUtils.isEmpty(customizeIndustry)) {
                if (TextUtils.isEmpty(customizeSearchName)) {
                    orderBean.setIsCustomizeGov(1);
                }
            }
        }
        // Serialization has to come after the flag is set, because the JSON is taken from the bean
        // at this point. A setter placed below this line would not reach the request.
        Gson gson = new Gson();
        String param = gson.toJson(orderBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveVcard(data)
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
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the given screen bean as a JSON body exactly as the caller filled it in.
     */
    public void savedynamic(SaveScreenBean saveScreenBean, ModelCallback<MsgBean> messageBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(saveScreenBean);
        RequestBody stringData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).savedynamic(stringData)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves or cancels a collection entry for targetId. distinguishKey and resourceSource are
     * boxed, so either can be null. Gson leaves null fields out of the JSON by default, so the
     * server then receives no key for them rather than a null.
     */
    public void saveorcancel(String userUid, String targetId, Integer distinguishKey, Integer resourceSource, String description,
                      String saveCancle, String channel, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        SaveindustryBean orderBean = new SaveindustryBean(userUid, targetId, distinguishKey, resourceSource, description, saveCancle, channel);
        Gson gson = new Gson();
        String param = gson.toJson(orderBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveorcancel(data)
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
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            if (saveCancle.equals("0")) {
                                ToastUtil.toastLongMessage("收藏成功");
                            } else if (saveCancle.equals("0")) {
                                ToastUtil.toastLongMessage("取消收藏成功");
                            }
                            // onSuccess is called for every success code, whether or not a toast
                            // was shown above.
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Sends userUid and entId as call arguments instead of a JSON body. This method and
     * scanCodeIntoGroup are the only ones that also use the callback's onError for server codes.
     */
    public void scanCodeBindSellCode(String userUid, String entId, ModelCallback<PublicBean> messageCodeBeanHttpsInterface ) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).scanCodeBindSellCode(userUid, entId)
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
                    public void onNext(PublicBean bean) {
                            if (bean.getCode() == 200|| bean.getCode() == 666666) {
                                messageCodeBeanHttpsInterface.onSuccess(bean);
                            }else if (bean.getCode() == 10100||bean.getCode() == 10101||bean.getCode() == 10102||bean.getCode() == 10103||bean.getCode() == 10104) {
                                messageCodeBeanHttpsInterface.onError(bean.getMsg());
                            }else if(bean.getCode() == 90001){
                                LogoutUtil.getInstance().logout();
                    }else{
                        messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                    }
                }
        });
    }

    /**
     * Joins a group from a scanned QR code. qrcode and scanFlag are forwarded unchanged.
     */
    public void scanCodeIntoGroup(String userUid, String qrcode, String scanFlag, ModelCallback<AddGroupQRBean> messageCodeBeanHttpsInterface ) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).scanCodeIntoGroup(userUid, qrcode, scanFlag)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AddGroupQRBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AddGroupQRBean bean) {
                            if (bean.getCode() == 200|| bean.getCode() == 666666) {
                                messageCodeBeanHttpsInterface.onSuccess(bean);
                            }else if (bean.getCode() == 13011) {
                                messageCodeBeanHttpsInterface.onError(bean.getMsg());
                            }else if(bean.getCode() == 90001){
                                LogoutUtil.getInstance().logout();
                    }else{
                        messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                    }
                }
        });
    }
    /**
     * Paging values are Strings and are passed through without parsing. An empty or non-numeric
     * pageNo or pageSize reaches the server as it is.
     */
    public void searchEntMembers(String entId, String name, String pageNo, String pageSize, ModelCallback<SearchGroupListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchEntMembers(entId, name, pageNo, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchGroupListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchGroupListBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Searches one group's members by rValue. Only a page number is sent here, with no page size,
     * unlike searchEntMembers.
     */
    public void searchGroupMembers(String groupId, String rValue, String pageNo, ModelCallback<SearchGroupNBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchGroupMembers(groupId, rValue, pageNo)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchGroupNBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchGroupNBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Searches enterprises by rValue and city, with paging. All four values are forwarded
     * unchanged.
     */
    public void searchent(String rValue, String city, String pageNo, String pageSize, ModelCallback<SearchFirmBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchent(rValue, city, pageNo, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchFirmBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchFirmBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Like searchent, but also forwards isSellEnt as a String.
     */
    public void searchperson(String rValue, String isSellEnt, String city, String pageNo, String pageSize, ModelCallback<SearchMemberBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchperson(rValue, isSellEnt, city, pageNo, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchMemberBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchMemberBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * currentPage is sent as a String, in the same way as the pageNo parameters elsewhere.
     * engineState is forwarded unchanged.
     */
    public void searchresult(String rValue, String engineState, String currentPage, ModelCallback<SearchBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchresult(rValue, engineState, currentPage)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    public void selectColleagues(String userUid, String targetId, ModelCallback<ImGroupAddCollageueBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectColleagues(userUid, targetId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ImGroupAddCollageueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImGroupAddCollageueBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Looks up collection state for one targetId. The answer arrives only through onSuccess with
     * the IsCollectBean, never as a return value.
     */
    public void selectCollectInfo(String targetId, ModelCallback<IsCollectBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectCollectInfo(targetId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<IsCollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(IsCollectBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * queryStatus selects which applications are listed. It is forwarded as a String, with no
     * check against any set of values.
     */
    public void selectFriendApply(String queryStatus, String pageNum, String pageSize, ModelCallback<FriendApplyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectFriendApply(queryStatus, pageNum, pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FriendApplyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FriendApplyBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    public void selectGroupMembers(String targetId, String rValue, ModelCallback<GroupMemberBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectGroupMembers(targetId, rValue)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GroupMemberBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupMemberBean bean) {
                       if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * An empty queryContent is still sent. This method does nothing special for it.
     */
    public void selectGroups(String queryContent, ModelCallback<IMGrouplistBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectGroups(queryContent)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<IMGrouplistBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(IMGrouplistBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }
    /**
     * Both arguments are forwarded as given. The userInfo parameter is passed in the position the
     * interface method expects, so keep it first.
     */
    public void selectImUserInfo(String userInfo, String targetId, ModelCallback<ImUserinfoBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectImUserInfo(userInfo, targetId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ImUserinfoBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImUserinfoBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

}

package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.FollowCompanyBean;
import com.tencent.qcloud.tuicore.bean.FollowIndividualBean;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;
import com.tencent.qcloud.tuicore.bean.GetChainBean;
import com.tencent.qcloud.tuicore.bean.GetInduChainPageListBean;
import com.tencent.qcloud.tuicore.bean.GroupTypeBean;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.HotCollectBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method here sends one request through the RetrofitInterface returned by
 * RetrofitUtil.creatShow and reports the response code to a ModelCallback. In most methods, codes
 * 200 and 666666 go to onSuccess, 90001 calls LogoutUtil.logout() without calling the callback,
 * and any other code goes to onFailure with the response message. The exceptions are noted on each
 * method. Transport-level errors are passed to errorALL together with the caller's callback.
 */
public class HttpGetMessage {

    /**
     * 获取实体企业和实体机构列表
     */
    public void getEntPageLists(String keyWord, String userId, Integer page, Integer
            pageSize, String ofdcn, String ofdbs, String ofdfd, String ofdhy, String ofdts, String ofdst, String ofdsb, String ofdlx, String ofdmy, HashSet<String> intentionCurrent, ModelCallback<ShowFirmBean> messageCodeBeanHttpsInterface) {
        // The intention values are joined into one comma-plus-space string; for example {"a", "b"}
        // gives "a, b", but a HashSet has no fixed order, so "b, a" is equally possible. An empty
        // set gives an empty string. A null set makes String.join throw before any request is
        // sent.
        String operateWord1 = String.join(", ", intentionCurrent);
        // Every filter argument is copied into ShowPageBean positionally. Reordering the
        // parameters, or the ShowPageBean constructor, silently moves values into the wrong JSON
        // fields.
        String json = new Gson().toJson(new ShowPageBean(userId, page, pageSize, keyWord, ofdcn, ofdbs, ofdfd, ofdhy, ofdts, ofdst, ofdsb, ofdlx, ofdmy, operateWord1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil
                .getInstance()
                .creatShow(RetrofitInterface.class)
                .getEntPageLists(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ShowFirmBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ShowFirmBean bean) {
                        // This method alone also treats 111111 as success. In getEntrustPageList
                        // the same code is routed to onError instead.
                        if (bean.getCode() == 200 || bean.getCode() == 666666 || bean.getCode() == 111111) {
                            try {
                                Gson gson = new Gson();
                                // Round-tripping through Gson converts whatever object
                                // getOperateWord() holds into an OperateWordBean. This works even
                                // when it was deserialized as a generic structure rather than the
                                // typed bean.
                                ShowFirmBean.DataBean.OperateWordBean operateWordBean = gson.fromJson(gson.toJson(bean.getData().getOperateWord()), new TypeToken<ShowFirmBean.DataBean.OperateWordBean>() {
                                }.getType());
                                // The response stays on the success path even for these states;
                                // only its code is rewritten to 204 or 205. Callers must check
                                // getCode() inside onSuccess to tell these states from a normal
                                // result.
                                if (operateWordBean.getType().equals("stop")) {
                                    //您的企业正在接受审核
                                    bean.setCode(204);
                                }
                                // "stop" and "forbid" are compared against the same string, so at
                                // most one of the two rewrites applies.
                                if (operateWordBean.getType().equals("forbid")) {
                                    //您的企业已被禁用
                                    bean.setCode(205);
                                }
                            } catch (Exception e) {
                            }
                            // Any exception in the block above is swallowed, such as a null data
                            // object, a null operate word or a null type. In that case the bean
                            // reaches onSuccess with its original code.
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
     * 委托搜索
     */
    public void getEntrustPageList(String keyWord, String page, String pageSize, String sort, HashMap<String, Object> hashMap, ModelCallback<CompanySearchListBean> messageCodeBeanHttpsInterface) {
        // The caller's map is filled in place and sent as the body. Any existing entries under
        // clientInfoDTO, code, keyWord, page, pageSize or sort are overwritten, and the caller
        // keeps seeing the added keys afterwards.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap clientInfoDTO = new HashMap<>();
        // The client info here is fixed, whereas getHomeEntForHotSearch takes platform and system
        // from its caller.
        clientInfoDTO.put("platform", "APP");
        clientInfoDTO.put("system", "Android");
        hashMap.put("clientInfoDTO", clientInfoDTO);
        hashMap.put("code", "CL0015");
        hashMap.put("keyWord", keyWord);
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        hashMap.put("sort", sort);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        retrofitInterface.getEntrustPageList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CompanySearchListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CompanySearchListBean companySearchListBean) {
                        // Only 200 and 666666 count as success here; 111111 goes to onError, a
                        // separate callback from onFailure.
                        if (companySearchListBean.getCode() == 200 || companySearchListBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(companySearchListBean);
                        } else if (companySearchListBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(companySearchListBean.getMsg());
                        } else if (companySearchListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(companySearchListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的粉丝数据
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFansData(Map<String, Object> paramsMap, ModelCallback<MyFansBean> modelCallback) {
        // The parameter map is handed to the interface as-is, so its keys must match what
        // getFansData expects.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFansData(paramsMap)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyFansBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(MyFansBean myFansBean) {
                        if (myFansBean.getCode() == 200 || myFansBean.getCode() == 666666) {
                            modelCallback.onSuccess(myFansBean);
                        } else if (myFansBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(myFansBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取意见反馈类型
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void getFeedbackTypeList(ModelCallback<GetAgreeBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFeedbackTypeList()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetAgreeBean bean) {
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

    /**
     * 我的关注和已关注企业和机构
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFollowCompanyData(Map<String, Object> paramsMap, ModelCallback<FollowCompanyBean> modelCallback) {
        // The map is passed through unchanged, as in getFansData.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFollowCompanyData(paramsMap)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FollowCompanyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(FollowCompanyBean followCompanyBean) {
                        if (followCompanyBean.getCode() == 200 || followCompanyBean.getCode() == 666666) {
                            modelCallback.onSuccess(followCompanyBean);
                        } else if (followCompanyBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(followCompanyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的关注和已关注个人
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFollowIndividualData(Map<String, Object> paramsMap, ModelCallback<FollowIndividualBean> modelCallback) {
        // The map is passed through unchanged, as in getFansData.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFollowIndividualData(paramsMap)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FollowIndividualBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(FollowIndividualBean followIndividualBean) {
                        if (followIndividualBean.getCode() == 200 || followIndividualBean.getCode() == 666666) {
                            modelCallback.onSuccess(followIndividualBean);
                        } else if (followIndividualBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(followIndividualBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取转发群组好友
     */
    public void getFriendsListToBeForwarded(Integer page, Integer pageSize, String keyword, String userId, ModelCallback<ForwardFriendBean> pubBeanModelCallback) {
        // This method has no 90001 branch, so that code reaches onFailure and no logout happens.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFriendsListToBeForwarded(page, pageSize, keyword, userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ForwardFriendBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(ForwardFriendBean forwardFriendBean) {
                        if (forwardFriendBean.getCode() == 200 || forwardFriendBean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(forwardFriendBean);
                        } else {
                            pubBeanModelCallback.onFailure(forwardFriendBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 这个 不以key 开头按照首字母排序好友
     */
    public void getFriendsNonAlphaOrder(String keyword, ModelCallback<FriendAlphaOrder> pubBeanModelCallback) {
        // The user id is read from ShareUtils under ConstantUtil.USER_ID and falls back to an
        // empty string when none is stored. The request is sent either way.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFriendsNonAlphaOrder(userId, keyword)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FriendAlphaOrder>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(FriendAlphaOrder forwardFriendBean) {
                        // As in getFriendsListToBeForwarded, there is no 90001 branch; every
                        // non-success code goes to onFailure.
                        if (forwardFriendBean.getCode() == 200 || forwardFriendBean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(forwardFriendBean);
                        } else {
                            pubBeanModelCallback.onFailure(forwardFriendBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取群聊群类型
     *
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void getGroupChatType(String type, ModelCallback<GroupTypeBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getGroupChatType(type)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GroupTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupTypeBean bean) {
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

    /**
     * 获取群组列表树
     *
     * @param userName
     * @param messageCodeBeanHttpsInterface
     */
    public void getGroupTree(String userName, ModelCallback<MyGroupListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getGroupTree(userName)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyGroupListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyGroupListBean bean) {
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

    /**
     * 获取群组头像
     */
    public void getHaveHeaderData(int groupId, ModelCallback<HaveHeaderBean> callback) {
        // There is no 90001 branch here either; any code other than 200 or 666666 goes to
        // onFailure.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getHaveHeaderData(groupId)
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
                    public void onNext(HaveHeaderBean haveHeaderBean) {
                        if (haveHeaderBean.getCode() == 200 || haveHeaderBean.getCode() == 666666) {
                            callback.onSuccess(haveHeaderBean);
                        } else {
                            callback.onFailure(haveHeaderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 热门搜索企业和机构和产业链
     *
     * @param type                          0-企业和机构 1-产业链
     * @param messageCodeBeanHttpsInterface
     */
    public void getHomeEntForHotSearch(int type, String platform, String system, ModelCallback<HotSearchBean> messageCodeBeanHttpsInterface) {
        // The body carries only clientInfoDTO. The type argument chooses the endpoint instead of
        // being sent.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        HashMap clientInfoDTO = new HashMap<>();

        clientInfoDTO.put("platform", platform);
        clientInfoDTO.put("system", system);

        hashMap.put("clientInfoDTO", clientInfoDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        (type == 0 ? retrofitInterface.getHomeEntForHotSearch(body)
                : type == 1 ? retrofitInterface.getHomeInduChainForHotSearch(body) : null)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HotSearchBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotSearchBean hotSearchBean) {
                        if (hotSearchBean.getCode() == 200 || hotSearchBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotSearchBean);
                        } else if (hotSearchBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotSearchBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页弹窗
     *
     * @param page
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotBusiness(String page, String pageSize, ModelCallback<HomeFirmNotBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        // 请求体已构建，但接口调用不带参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        // Only the endpoint with no arguments is called, so page and pageSize do not reach the
        // server from this method.
        retrofitInterface.getHotBusiness()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeFirmNotBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeFirmNotBean turnBean) {
                        // On 90001 this method neither logs out nor calls the callback.
                        if (turnBean.getCode() == 200 || turnBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(turnBean);
                        } else if (turnBean.getCode() == 90001) {
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(turnBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页推荐企业
     *
     * @param page
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotMoreBusiness(String page, String pageSize, ModelCallback<HomeFirmBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        // Unlike getHotBusiness, this sends page and pageSize as a JSON body.
        retrofitInterface.getHotMoreBusiness(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeFirmBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeFirmBean homeFirmBean) {
                        // On 90001 this method neither logs out nor calls the callback.
                        if (homeFirmBean.getCode() == 200 || homeFirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(homeFirmBean);
                        } else if (homeFirmBean.getCode() == 90001) {
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(homeFirmBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 热门搜索
     *
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotSearch(int type, ModelCallback<HotSearchBean> messageCodeBeanHttpsInterface) {
        // type is passed to the endpoint unchanged and is not checked here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getHotSearch(type)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HotSearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotSearchBean hotSearchBean) {
                        if (hotSearchBean.getCode() == 200 || hotSearchBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotSearchBean);
                        } else if (hotSearchBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotSearchBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 产业链按关键字查询
     *
     * @param keyWord
     * @param userId
     * @param page
     * @param pageSize
     * @param uuid
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainByKeywords(String keyWord, String userId, Integer page, Integer
            pageSize, String uuid, ModelCallback<GetInduChainPageListBean> messageCodeBeanHttpsInterface) {
        // This uses the five-argument ShowPageBean constructor, with uuid in the last position. It
        // posts to the interface's getInduChainPageList endpoint, while the method below named
        // getInduChainPageList calls getInduChainByKeywords.
        String json = new Gson().toJson(new ShowPageBean(userId, page, pageSize, keyWord, uuid));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainPageList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetInduChainPageListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetInduChainPageListBean getInduChainPageListBean) {
                        // Code 0 is also accepted as success here, in addition to 200 and 666666.
                        if (getInduChainPageListBean.getCode() == 200 || getInduChainPageListBean.getCode() == 666666 || getInduChainPageListBean.getCode() == 0) {
                            messageCodeBeanHttpsInterface.onSuccess(getInduChainPageListBean);
                        } else if (getInduChainPageListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(getInduChainPageListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 搜索 产业链按关键字热门搜索
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainForHotSearch(ModelCallback<HotCollectBean> messageCodeBeanHttpsInterface) {
        // The body is built from ShowPageBean(null) alone; this method sends no keyword.
        String json = new Gson().toJson(new ShowPageBean(null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainForHotSearch(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HotCollectBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotCollectBean hotCollectBean) {
                        if (hotCollectBean.getCode() == 200 || hotCollectBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotCollectBean);
                        } else if (hotCollectBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotCollectBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 产业链列表 按关键字查
     *
     * @param keyWord
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainPageList(String keyWord, ModelCallback<GetChainBean> messageCodeBeanHttpsInterface) {
        // The keyword goes to the endpoint as its own argument, separate from the body. The body
        // itself is built from ShowPageBean(null) and carries no keyword.
        String json = new Gson().toJson(new ShowPageBean(null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainByKeywords(keyWord, body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetChainBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetChainBean chainBean) {
                        if (chainBean.getCode() == 200 || chainBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(chainBean);
                        } else if (chainBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(chainBean.getMsg());
                        }
                    }
                });
    }

}

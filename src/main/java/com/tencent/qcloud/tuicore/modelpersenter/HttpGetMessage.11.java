package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AdminByTenantidBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.IsFriendBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;
import com.tencent.qcloud.tuicore.bean.SellQRBean;
import com.tencent.qcloud.tuicore.bean.ShareidBean;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.bean.TagListBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.bean.VcardBasicInfoByIdBean;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;

import j.c_2;
import j.j.b.a_2;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the server calls used by the chat and card screens and turns each reply into one
 * ModelCallback call. In the reactive methods a reply code of 200 or 666666 goes to onSuccess with
 * the whole bean. Code 90001, where it is checked, only calls logout and leaves the callback
 * uncalled. Any other code goes to onFailure with the server's msg. Transport and parsing failures
 * are passed to errorALL together with the callback.
 */
public class HttpGetMessage {

    /**
     * 查询研报list
     *
     * @param keyword           关键字
     * @param page              当前页
     * @param pageSize              页大小
     * @param endDate endDate
     * @param industryChainId   产业链 id
     * @param pubDt             发行时间
     */
    public void getReportSearchPageList(String keyword, String page, String pageSize,String endDate, String industryChainId, String pubDt, final ModelCallback<ReportSearchPageBean> messageCodeBeanHttpsInterface) {
        // A fresh interface proxy is built from the RetrofitUtil singleton on every call; nothing
        // is cached in this class.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // Gson's default settings drop map entries whose value is null, so a null argument means
        // the key is left out of the body rather than sent as null.
        Map<String, Object> postParams = new HashMap<>();
        // Serialized as a nested JSON object, e.g.
        // "clientInfoDTO":{"platform":"APP","system":"Android"}. Key order is not fixed because
        // HashMap is used.
        Map<String, String> clientInfoDTO = new HashMap<>();
        clientInfoDTO.put("platform","APP");
        clientInfoDTO.put("system","Android");
        postParams.put("clientInfoDTO",clientInfoDTO);
        postParams.put("code","CL0017");
        postParams.put("keyWord",keyword);
        // page and pageSize are Strings, so they go out as JSON strings, e.g. "page":"1" rather
        // than "page":1.
        postParams.put("page",page);
        postParams.put("pageSize",pageSize);
        postParams.put("endDate",endDate);
        postParams.put("industryChainId", industryChainId);
        postParams.put("pubDt",pubDt);
        Gson data = new Gson();
        String jsonData = data.toJson(postParams);
        // The JSON string is sent as the raw request body with a UTF-8 JSON content type.
        retrofitInterface.getReportSearchPageList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData))
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ReportSearchPageBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable th) {
                        // Reached for network or conversion failures, not for replies carrying an
                        // error code.
                        errorALL(th, messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(ReportSearchPageBean messageCodeBean) {
                        // Only this method maps 111111 to onError with the server msg; every other
                        // method sends such a code to onFailure.
                        if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(messageCodeBean.getMsg());
                        } else if (messageCodeBean.getCode() == 90001) {
                            //重新登录
                            LogoutUtil.getInstance().logout();
                        } else {
                            //请求msg错误信息
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页头部数据接口及词云接口
     */
    public void getSearchHeaderData(String username, final ModelCallback<PubBean<List<SearchHeaderBean>>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSearchHeaderData(username).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<PubBean<List<SearchHeaderBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(PubBean<List<SearchHeaderBean>> messageCodeBean) {
                // There is no 90001 branch here, so a login-expired code reaches the caller
                // through onFailure and logout is not called.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure((messageCodeBean.getMsg()));
                }
            }
        });
    }

    /**
     * 扫码名片信息
     */
    public void getSellersInfoBySellCode(String userId, final ModelCallback<SellQRBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSellersInfoBySellCode(userId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<SellQRBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SellQRBean messageCodeBean) {
                // Besides the usual branches, 10102 is reported through onError rather than
                // onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else if (messageCodeBean.getCode() == 10102) {
                    // The server's msg is passed through unchanged, so it may be null if the reply
                    // carries none.
                    messageCodeBeanHttpsInterface.onError(messageCodeBean.getMsg());
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取购物车数据
     *
     */
    public void getShoppingCartList(final ModelCallback<PubBean<List<ShoppingCartBean>>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getShoppingCartList().i(j.p.a_2.b()).c(a_2.b()).f(new c_2<PubBean<List<ShoppingCartBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(PubBean<List<ShoppingCartBean>> messageCodeBean) {
                // As in getSearchHeaderData, 90001 is not singled out and ends up in onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure((messageCodeBean.getMsg()));
                }
            }
        });
    }

    /**
     * 聊天主页我的信息接口
     */
    public void getSmallVcardInfoByUserId(String userId,String vcardId, String reportId, final ModelCallback<SmallVcardBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSmallVcardInfoByUserId(userId,vcardId, reportId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<SmallVcardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SmallVcardBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 标签列表
     */
    public void getTagList(int tagFilter, final ModelCallback<TagListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getTagList(tagFilter).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<TagListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(TagListBean messageCodeBean) {
                // There is no 90001 branch, so every code other than 200 and 666666 goes to
                // onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取集团诸葛ID
     */
    public void getUserAdminByTenantId(String tenantId, final ModelCallback<AdminByTenantidBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserAdminByTenantId(tenantId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<AdminByTenantidBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(AdminByTenantidBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 好友状态接口
     */
    public void getUserColleagueOrFriendStatus(String tarId,  final ModelCallback<IsFriendBean> messageCodeBeanHttpsInterface) {
        // Falls back to "" when no user id has been stored; the request is still sent with that
        // empty id.
        String loginId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserColleagueOrFriendStatus(loginId, tarId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<IsFriendBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(IsFriendBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 组织机构内成员列表
     */
    public void getUserListByOrg(String org_id,final ModelCallback<UserListByOrgBean> messageCodeBeanHttpsInterface) {
        // The stored login id is sent alongside org_id; with no stored id it is "".
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserListByOrg(org_id, my_id).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<UserListByOrgBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgBean messageCodeBean) {
                // A 90001 reply is not turned into a logout here, unlike getUserListByOrgId.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 组织机构内成员列表
     */
    public void getUserListByOrgId(String orgFilter,final ModelCallback<UserListByOrgIdBean> messageCodeBeanHttpsInterface) {
        // The caller supplies only the filter; the current user's id always comes from stored
        // preferences.
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserListByOrgId(orgFilter, my_id).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<UserListByOrgIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 发起聊天搜索
     */
    public void getUserListInContactByOrgId(String orgFilter, String keyWord, final ModelCallback<UserListByOrgIdBean> messageCodeBeanHttpsInterface) {
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // Argument order is filter, keyword, then the stored user id.
        retrofitInterface.getUserListInContactByOrgId(orgFilter,keyWord, my_id).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<UserListByOrgIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 我的名片页面接口全请求
     */
    public void getVcardBasicInfoById(String myId, final ModelCallback<VcardBasicInfoByIdBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardBasicInfoById(myId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<VcardBasicInfoByIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(VcardBasicInfoByIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 名片详情列表
     */
    public void getVcardDetailById(String myId, final ModelCallback<CardHaveBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardDetailById(myId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<CardHaveBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(CardHaveBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 通讯录列表
     */
    public void getVcardListInMyHolder(String keyWord, final ModelCallback<CardHolderBean> messageCodeBeanHttpsInterface) {
        // The holder list is scoped to the stored user id, which is "" before anything is stored.
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // the filter argument is always "-1"
        retrofitInterface.getVcardListInMyHolder("-1", keyWord, my_id).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<CardHolderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(CardHolderBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    /**
     * 获取分享id
     */
    public void getVcardShareId(String myId, final ModelCallback<ShareidBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardShareId(myId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<ShareidBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(ShareidBean messageCodeBean) {
                // 90001 is not handled separately here and goes to onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    /**
     * 我的名片页面接口全请求
     */
    public void getVisibleCardBasicInfoList(String userId, final ModelCallback<UserCardBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVisibleCardBasicInfoList(userId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<UserCardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserCardBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    // 微信请求token
    public void getWxToken(String appId, String secret, String code,String grant_type, final ModelCallback<WxTokenBean> messageCodeBeanHttpsInterface) {
        // This is a plain retrofit2 Call, not a reactive stream, so the result comes back through
        // enqueue callbacks.
        Call<WxTokenBean> messageCodeBeanObservable = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getWxToken(appId, secret, code,grant_type);
        messageCodeBeanObservable.enqueue(new Callback<WxTokenBean>() {
            @Override
            public void onResponse(Call<WxTokenBean> call, Response<WxTokenBean> response) {
                // The status check below runs a blocking request, so it is moved onto the thread
                // pool instead of running inside the Retrofit callback.
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A Call can be executed only once, so clone() sends the same request
                            // again synchronously. The status tested is the HTTP status of that
                            // new request, while the body handed on is the one from the first
                            // response. With ||, a second clone is only executed when the first
                            // status is not 200.
                            if (messageCodeBeanObservable.clone().execute().code() == 200 || messageCodeBeanObservable.clone().execute().code() == 666666) {
                                WxTokenBean messageCodeBean = response.body();
                                // This onSuccess call runs on the pool thread; unlike
                                // getWxUserInfo, it is not posted to the UI thread.
                                messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                            }else {
                                // Every non-matching status gets the same fixed message; the
                                // server's reason is not passed on.
                                messageCodeBeanHttpsInterface.onError("授权登录失败");
                            }
                        } catch (IOException e) {
                            // An IOException from the repeated request is only printed, and the
                            // callback receives neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WxTokenBean> call, Throwable throwable) {
                // The Throwable is discarded; callers only ever see the fixed message.
                messageCodeBeanHttpsInterface.onError("授权登录失败");
            }
        });
    }

    /**
     * 获取微信个人基本信息
     */
    public void getWxUserInfo(final Activity activity, String access_token, String openid, final ModelCallback<WXUserInfo> httpsInterface) {
        // The activity is captured so that the results below can be posted back to its UI thread.
        Call<WXUserInfo> messageCodeBeanObservable = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getWxUserInfo(access_token,openid);
        messageCodeBeanObservable.enqueue(new Callback<WXUserInfo>() {
            @Override
            public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in getWxToken, the request is cloned and executed again on the
                            // pool thread. A second execution only happens when the first status
                            // is not 200, and the body comes from the original response.
                            if (messageCodeBeanObservable.clone().execute().code() == 200 || messageCodeBeanObservable.clone().execute().code() == 666666) {
                                WXUserInfo body = response.body();
                                // The callback is posted to the activity's UI thread, so callers
                                // may touch views in onSuccess.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        httpsInterface.onSuccess(body);
                                    }
                                });
                            }else {
                                // The failure path is also posted to the UI thread, so both
                                // outcomes reach the caller on the same thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        httpsInterface.onError("授权登录失败");
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // If the repeated request throws, nothing is posted and the callback
                            // never fires.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WXUserInfo> call, Throwable throwable) {
                // This failure path calls the callback directly instead of going through
                // activity.runOnUiThread like the branches above.
                httpsInterface.onError("授权登录失败");
            }
        });
    }

}

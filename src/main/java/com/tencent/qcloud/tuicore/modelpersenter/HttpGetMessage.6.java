package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.ActivtionBean;
import com.tencent.qcloud.tuicore.bean.AddFirmBean;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.BannerBean;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.FollowTipBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.InvoiceBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MsgDataBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.ShowINterBean;
import com.tencent.qcloud.tuicore.bean.ShowListBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.slide.CaptchaGetIt;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Wraps each server call in this module and maps the result onto a ModelCallback. Almost every
 * call treats business codes 200 and 666666 as success. Code 90001 logs the user out and makes no
 * call on the callback, so a caller must not wait for a reply in that case.
 */
public class HttpGetMessage {

    //企业信息
    public void enterprise(String name, String id, final ModelCallback<FollowTipBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                enterprise(name,id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<FollowTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP-status and transport failures are all passed to errorALL, so every
                        // method reports them the same way.
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(FollowTipBean bean) {
                        // Any other body code goes to onFailure with the server's message.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //展牌
    public void entsignboardlist(ShowINterBean showINterBean, final ModelCallback<ShowListBean> callback) {
        // Gson writes the bean as the JSON body. Null fields are left out, since a plain Gson
        // instance does not write nulls.
        String json = new Gson().toJson(showINterBean);
        RequestBody picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                entsignboardlist(picBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ShowListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(ShowListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Maps a failed call onto the callback. Only HttpException is inspected. Any other Throwable,
     * such as an IOException from the connection, ends in onError with the generic network
     * message.
     */
    public void errorALL(final Throwable e, ModelCallback callback) {
        if (e instanceof HttpException) {
            HttpException httpException=(HttpException)e;
            try {
                int code=httpException.code();
                // A 401 logs out and makes no call on the callback, the same as business code
                // 90001.
                if (code==401){
                    LogoutUtil.getInstance().logout();
                } else if (code==404){
                    callback.onError("网络请求失败");
                }else if (code>=500){
                    callback.onError("服务器异常");
                }else {
                        byte[] bytes = ((HttpException) e).response().errorBody().bytes();
                        // new String without a charset uses the platform default, which is UTF-8
                        // on Android.
                        String json = new String(bytes);
                        MsgBean bean = new Gson().fromJson(json, MsgBean.class);
                        callback.onFailure(bean.getMsg());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            callback.onError("网络请求失败");
        }
    }
    //文件链接
    public void filelink(String attachId,final ModelCallback<MsgBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .filelink(attachId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        // This endpoint is judged by its success flag, not by code. The 90001
                        // logout check runs only when success is false.
                        if (bean.getSuccess()) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /*
    加好友
     */
    public void follow(HashSet<String> inviterIdList, HashSet<String> targetIdList,final ModelCallback<MsgBean> callback) {
        // Inviter ids are sent as one comma-joined string, while the targets stay a set that Gson
        // writes as a JSON array. HashSet order is unspecified, so {"a","b"} may join to "a,b" or
        // "b,a". An empty set joins to "".
        AddFirmBean addFirmBean=new AddFirmBean(String.join(",",inviterIdList),targetIdList);
        String json = new Gson().toJson(addFirmBean);
        // The body is JSON in UTF-8, the same media type used by every body this class builds.
        RequestBody picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .follow(picBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(MsgBean bean) {
                        // Here 111111 also counts as success, unlike most other calls in this
                        // class.
                        if (bean.getCode() == 200 || bean.getCode() == 666666||bean.getCode() == 111111) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /*
   banner
    */
    public void getBannerPath(String clientPlatform, Integer bannerType,final ModelCallback<BannerBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getBannerPath(clientPlatform,bannerType)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<BannerBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(BannerBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
   活动列表
    */
    public void getActivtion(int page, int pageSize, final ModelCallback<ActivtionBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getActivtion(page,pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ActivtionBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(ActivtionBean bean) {
                        // This call has no 90001 branch, so that code reaches onFailure and no
                        // logout happens.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else{
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
        获取阿里云登录凭证
         */
    public void getAliSign(final ModelCallback<AliLoginBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getAliSign()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AliLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(AliLoginBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
   同事名片信息
    */
    public void getColleagueVcardInfo(String userId, final ModelCallback<UserCardBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getColleagueVcardInfo(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UserCardBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(UserCardBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //滑动验证
    public void getAsync(RequestBody picBody, final ModelCallback<CaptchaGetIt> callback) {
        // The caller builds and passes in the request body, and it is sent unchanged.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getAsync(picBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CaptchaGetIt>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CaptchaGetIt captchaGetIt) {
                        if (captchaGetIt.getCode() == 200 || captchaGetIt.getCode() == 666666) {
                            callback.onSuccess(captchaGetIt);
                        } else if (captchaGetIt.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(captchaGetIt.getMsg());
                        }
                    }
                });
    }
    //企业搜索分页列表
    public void getCompanySearcPageList(String keyWord, String page, String pageSize,String platform, String system, String sort, final ModelCallback<CompanySearchListBean> callback) {
        RequestBody picBody ;
        // The interface is built first and the call is made only after the body is ready.
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> clientMap = new HashMap<>();
        clientMap.put("platform", platform);
        clientMap.put("system", system);

        // Client fields are nested under clientInfoDTO. For example, keyWord "abc", page "1" and
        // pageSize "10" give
        // {"clientInfoDTO":{"platform":…,"system":…},"code":"CL0015","keyWord":"abc","page":"1","pageSize":"10","sort":…}.
        // Key order follows the HashMap and may vary.
        map.put("clientInfoDTO", clientMap);
        // The same fixed code value goes with every search request.
        map.put("code", "CL0015");
        map.put("keyWord", keyWord);
        // page and pageSize are Strings, so they are sent as JSON strings, not numbers.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // A null sort, platform or system drops that key, because Gson skips null map values by
        // default.
        map.put("sort", sort);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getCompanySearchLisPageList(picBody).i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CompanySearchListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanySearchListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            callback.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取点赞数
    public void getCompanyNumber(final ModelCallback<LikeNumBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyNumber()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LikeNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(LikeNumBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取企业热线
    public void getCompanyPhone(String companyId, final ModelCallback<CompanyCallBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyPhone(companyId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CompanyCallBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanyCallBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //群列表
    public void getBusinessTree(String groupId, String companyId, final ModelCallback<MyGroupListBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getBusinessTree(groupId,companyId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MyGroupListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MyGroupListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //根据企业id批量获取公司
    public void getCompanyInfoByCompanyIds(String companyIds, final ModelCallback<CompanyInfoByCompanyIdsBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyInfoByCompanyIds(companyIds)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CompanyInfoByCompanyIdsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanyInfoByCompanyIdsBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //获取消息未读数
    public void getC2cUnreadMsgNum(String fromRole, final ModelCallback<MsgDataBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getC2cUnreadMsgNum(fromRole)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MsgDataBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取应用动态
    public void getAllDynamicList(String current, String size, ArrayList<String> permissionIds, Integer isRead, final ModelCallback<HomeGroupDynamicListBean> callback) {
        RequestBody picBody ;
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        // current and size are Strings and go out as JSON strings. For example, "1" and "20" give
        // {"current":"1","size":"20",…}.
        map.put("current", current);
        map.put("size", size);
        // The permission ids are sent under the key groupIds. A null list drops the key, and an
        // empty list is sent as [].
        map.put("groupIds",permissionIds);
        // isRead is sent under the key type. A null isRead drops the key.
        map.put("type", isRead);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getAllDynamicList(picBody).i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HomeGroupDynamicListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取企业动态
    public void getCompanyDynamicList(String current, String size, ArrayList<String> companyIds, final ModelCallback<HomeGroupDynamicListBean> callback) {
        RequestBody picBody ;
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        // A null companyIds drops the key from the body, and an empty list is sent as [].
        map.put("companyIds",companyIds);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getCompanyDynamicList(picBody).i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HomeGroupDynamicListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }

                    }
                });
    }

    //获取可开具发票列表
    public void getCanInvoiceList(final ModelCallback<PubBean<List<InvoiceBean>>> collect) {
        // The result is a generic PubBean holding a list, and the anonymous handler's type
        // parameter must match it for Gson to build the list elements.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCanInvoiceList()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<List<InvoiceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, collect);
                    }

                    @Override
                    public void onNext(PubBean<List<InvoiceBean>> bean) {
                        // As in getActivtion, 90001 gets no special handling here and ends in
                        // onFailure.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            collect.onSuccess(bean);
                        } else {
                            collect.onFailure(bean.getMsg());
                        }
                    }
                });
    }


}

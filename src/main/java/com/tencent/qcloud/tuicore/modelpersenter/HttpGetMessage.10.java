package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownReq;
import com.tencent.qcloud.tuicore.bean.MyShareBean;
import com.tencent.qcloud.tuicore.bean.OrderDetailsBean;
import com.tencent.qcloud.tuicore.bean.OrgInfoAndPersonListBean;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SalesBean;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method starts one request through RetrofitInterface and reports the parsed reply to a
 * ModelCallback. A reply whose code is 200 or 666666 goes to onSuccess. Code 90001 usually calls
 * LogoutUtil.logout() and nothing else. Other codes go to onFailure with the reply's message.
 * Transport or parse errors go to errorALL.
 */
public class HttpGetMessage {

    public void getMyOrgListByUserId(final ModelCallback<MyOrgListByUserIdBean> messageCodeBeanHttpsInterface) {
        // If no user id has been stored, the fallback is an empty string and the request is still
        // sent with it. Nothing here stops an unset user from calling.
        String UserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyOrgListByUserId(UserId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MyOrgListByUserIdBean>() {
                    // Left empty on purpose: a reply is handled completely in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyOrgListByUserIdBean bean) {
                        // Both 200 and 666666 count as success. A change to the success rule must
                        // be made in every method, because each one repeats this check.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            // On 90001 the callback is never called. A caller waiting on
                            // onSuccess, onFailure or onError gets no answer in this case, so
                            // loading state must not rely on one arriving.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getMyRecordDownLoad(MyRecordDownReq t, final ModelCallback<MyRecordDownBean> callback) {
        Gson gson = new Gson();
        // The request object is serialized with a default Gson, so its null fields are left out
        // and field names follow the Java names unless the bean says otherwise.
        String json = gson.toJson(t);
        // The body is sent as UTF-8 JSON. The server has to accept this content type for every
        // JSON-body method in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyRecordDownLoad(body)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MyRecordDownBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(MyRecordDownBean bean) {
                        // This method has no 90001 branch, so that code reaches onFailure like any
                        // other error and no logout happens. getMyRecordDownLoadUrl and
                        // getMyShareData behave the same.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * path is passed through unchanged. The reply's data is a String inside PubBean, and the whole
     * PubBean reaches onSuccess, not just the String.
     */
    public void getMyRecordDownLoadUrl(String path, final ModelCallback<PubBean<String>> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyRecordDownLoadUrl(path)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    public void getMySalesCode(final ModelCallback<SalesBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMySalesCode().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<SalesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SalesBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 10001) {
                            // Only this method and the two search methods route a code to onError
                            // instead of onFailure. Here that code is 10001, so callers of
                            // getMySalesCode may see three outcomes.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * All six filters are passed through as given; no paging bounds or date checks are applied, so
     * empty or null filters reach the server as they are.
     */
    public void getMyShareData(int page, int pageSize, String searchWord,
                               String startTime, String endTime,
                               String shareType, final ModelCallback<MyShareBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyShareData(page, pageSize, searchWord, startTime, endTime, shareType)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MyShareBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(MyShareBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * groupId is passed through unchanged. Only the 90001 code is handled apart from success.
     */
    public void getMyValidCardBasicInfoList(String groupId, final ModelCallback<BussinessCardBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyValidCardBasicInfoList(groupId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<BussinessCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BussinessCardBean bean) {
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

    public void getOneDictTree(final ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOneDictTree().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean bean) {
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
     * The reply is a PubBean wrapping OrderDetailsBean, and onSuccess receives the wrapper, so
     * callers unwrap it themselves.
     */
    public void getOrderDetails(String orderId, final ModelCallback<PubBean<OrderDetailsBean>> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrderDetails(orderId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PubBean<OrderDetailsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<OrderDetailsBean> bean) {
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
     * The map is passed to requestOderListBean exactly as given; no client info or user id is
     * added here, so the caller must fill every key the server needs.
     */
    public void getOrderList(Map<String,Object> map, final ModelCallback<PayStatusBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .requestOderListBean( map)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PayStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayStatusBean bean) {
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

    public void getOrgAndPersonListByGroupId(String groupId,String isLeaf,final ModelCallback<MyOrgListAndCollByUserIdBean> messageCodeBeanHttpsInterface) {
        // Same stored user id as in getMyOrgListByUserId, sent before groupId and isLeaf, so the
        // order must match the RetrofitInterface method.
        String UserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgAndPersonListByGroupId(UserId, groupId,isLeaf).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MyOrgListAndCollByUserIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyOrgListAndCollByUserIdBean bean) {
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
     * organizationId comes before groupId in the call; swapping them still compiles, since both
     * are Strings.
     */
    public void getOrgById(String organizationId,String groupId, final ModelCallback<GroupOrganizationBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgById(organizationId,groupId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<GroupOrganizationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupOrganizationBean bean) {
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

    public void getOrgInfoAndPersonList(String organizationId, final ModelCallback<OrgInfoAndPersonListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgInfoAndPersonList(organizationId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<OrgInfoAndPersonListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OrgInfoAndPersonListBean bean) {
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
     * Patent search, paged. The arguments travel in a JSON body, not as query parameters. Unlike
     * the policy search it also sends appDate as "appDt".
     */
    public void getPatentSearchPageList(String keyWord, String page,String pageSize, String oneCode,String twoCode,
                                        String appDate, String pubDate, final ModelCallback<PatentSearchPageBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Gson gson = new Gson();
        Map<String,Object> client = new HashMap<>();
        // Every search body carries this nested clientInfoDTO object with the same two fixed
        // entries.
        client.put("platform", "APP");
        client.put("system", "Android");
        Map<String,Object> map = new HashMap<>();
        map.put("clientInfoDTO", client);
        // The fixed code value differs per search: this method sends "CL0016",
        // getPolicySearchPageList sends "CL0018". A copied method must change it.
        map.put("code", "CL0016");
        map.put("keyWord", keyWord);
        // page and pageSize are Strings here, so the JSON carries them as strings, e.g.
        // "page":"1", not "page":1. getMyShareData and getRecentUsed take ints instead.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // oneCode is sent under the key "endDate" and twoCode under "industryChainId". Renaming
        // the parameters changes nothing on the wire; only these keys do.
        map.put("endDate", oneCode);
        map.put("pubDt", pubDate);
        map.put("appDt", appDate);
        // getPolicySearchPageList uses the same key mapping for oneCode and twoCode, so a change
        // to one should be mirrored there.
        map.put("industryChainId", twoCode);
        // A default Gson drops map entries whose value is null, so a null keyWord or date leaves
        // that key out of the body instead of sending null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        retrofitInterface.getPatentSearchPageList(body)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PatentSearchPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PatentSearchPageBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            // Here the code is 111111, not the 10001 used in getMySalesCode. The
                            // same code reaching getMySalesCode would go to onFailure.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Policy search, paged. Its body is built the same way as the patent search but has no appDt
     * entry, and it uses its own code value.
     */
    public void getPolicySearchPageList(String keyWord, String page, String pageSize, String oneCode, String twoCode,
                                        String pubDate, final ModelCallback<PolicySearchPageBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Gson gson = new Gson();
        Map<String,Object> client = new HashMap<>();
        client.put("platform", "APP");
        client.put("system", "Android");
        Map<String,Object> map = new HashMap<>();
        map.put("clientInfoDTO", client);
        map.put("code", "CL0018");
        map.put("keyWord", keyWord);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("endDate", oneCode);
        map.put("pubDt", pubDate);
        map.put("industryChainId", twoCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        retrofitInterface.getPolicySearchPageList( body)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PolicySearchPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PolicySearchPageBean bean) {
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

    public void getProductsList(final ModelCallback<TopicBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getProductsList().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<TopicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TopicBean bean) {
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
     * page and pageSize are sent as ints without checks; zero or negative values go to the server
     * unchanged.
     */
    public void getRecentUsed(int page, int pageSize, final ModelCallback<MyColletionListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRecentUsed( page, pageSize)
                .i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MyColletionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyColletionListBean bean) {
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

    public void getRegionListByLevel(final ModelCallback<RegionListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRegionListByLevel().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<RegionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RegionListBean bean) {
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
     * Same JSON-body pattern as getMyRecordDownLoad, but unlike that method this one logs out on
     * 90001.
     */
    public void getRelatedDynamicPage( RequestDynamicBean t, final ModelCallback<DynamicPageBean> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String json = gson.toJson(t);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRelatedDynamicPage(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<DynamicPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DynamicPageBean bean) {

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

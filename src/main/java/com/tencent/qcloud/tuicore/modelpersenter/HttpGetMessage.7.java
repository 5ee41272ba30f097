package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AssociatedKeyBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;
import com.tencent.qcloud.tuicore.bean.DefElecCardBasicByUserIdBean;
import com.tencent.qcloud.tuicore.bean.DynamicTypeListBean;
import com.tencent.qcloud.tuicore.bean.EntAssoListByKeywordBean;
import com.tencent.qcloud.tuicore.bean.FirmValueBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.HotFirmBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SaveCityBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.bean.ThinkBean;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;
import com.tencent.qcloud.tuicore.bean.getDefelBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.JsonUtils;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method sends one request and delivers the result through a ModelCallback. The request runs
 * on the IO scheduler and the callbacks run on the Android main thread. Most handlers share the
 * same code rules: 200 or 666666 means success, 90001 means logout, and anything else goes to
 * onFailure with the server message. Transport and parsing errors go to errorALL. A few methods
 * skip the 90001 branch, so that code reaches onFailure there.
 */
public class HttpGetMessage {

    // 公司搜索列表数据
    public void getCompanySearchLisPageList(String keyWord, String page, String pageSize, String platform, String system, String sort, ArrayList<String> regionCode, ArrayList<String> regTimeSection, ArrayList<String> regCapitalSection, ArrayList<String> entScaleCode, ArrayList<String> entTypeCode, ArrayList<String> listedType, ArrayList<String> financingStage, ArrayList<String> leadCodes,ArrayList<String> qualityCodes,ArrayList<String> qualification,ArrayList<String> keyAwardCodes,ModelCallback<CompanySearchListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // Client info comes from the caller here, while getEntListByKeywordsV2 always sends APP
        // and Android.
        map1.put("platform", platform);
        map1.put("system", system);
        map.put("clientInfoDTO", map1);
        // Every call from this method carries the same fixed code value, whatever filters are
        // passed.
        map.put("code", "CL0015");
        map.put("keyWord", keyWord);
        // page and pageSize arrive as strings and are sent as JSON strings. For example, page "2"
        // becomes "page":"2", not the number 2. In getEntListByKeywordsV2 these fields are sent as
        // numbers.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("sort", sort);
        // With a default Gson, a null value in this map is left out of the JSON entirely, while an
        // empty list is sent as []. Passing null and passing an empty list can therefore reach the
        // server differently.
        map.put("regionCode", regionCode);
        map.put("regTimeSection", regTimeSection);
        map.put("regCapitalSection", regCapitalSection);
        map.put("entScaleCode", entScaleCode);
        map.put("entTypeCode", entTypeCode);
        map.put("listedType", listedType);
        map.put("financingStage", financingStage);
        map.put("leadCodes", leadCodes);
        map.put("qualityCodes", qualityCodes);
        map.put("qualification", qualification);
        map.put("keyAwardCodes", keyAwardCodes);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // The JSON body is sent with an explicit UTF-8 content type, so non-ASCII keywords and
        // filter values are encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // subscribeOn moves the network call off the caller's thread. observeOn returns results to
        // the main thread so callbacks can touch views directly.
        retrofitInterface.getCompanySearchLisPageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanySearchListBean>() {
                    // Nothing happens here; results are delivered in onNext, and onCompleted
                    // follows a single response.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1, subscribing with an Observer wraps it in a safe subscriber.
                        // So an exception thrown inside onNext, including one from the caller's
                        // onSuccess, also ends up here after the response was received.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CompanySearchListBean httpResult) {
                        // Both 200 and 666666 count as success. Only this method routes 111111 to
                        // onError, so callers get the message through a different callback than
                        // every other non-success code. 90001 calls logout and invokes no callback
                        // at all, so a caller waiting on this callback to clear a loading state
                        // gets no call on that path. Every other code goes to onFailure.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(httpResult.getMsg());
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * This request carries no body or parameters.
     */
    public void getDefault(ModelCallback<getDefelBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The response is read from getDefelBean's code and msg; only success and failure are
        // distinguished.
        retrofitInterface.getDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDefelBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(getDefelBean httpResult) {
                        // This method has no 90001 branch, so that code reaches onFailure with its
                        // message instead of triggering logout.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    // 搜索列表查询
    public void getEntPageList(ThinkBean thinkBean, ModelCallback<ThinkGetBean> messageCodeBeanHttpsInterface) {
        // The whole ThinkBean is serialized as-is, so renaming one of its fields changes the JSON
        // key the server receives.
        Gson gson = new Gson();
        String s = gson.toJson(thinkBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntPageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThinkGetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ThinkGetBean thinkGetBean) {
                        if (thinkGetBean.getCode() == 200 || thinkGetBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(thinkGetBean);
                        } else if (thinkGetBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(thinkGetBean.getMsg());
                        }
                    }
                });
    }


    // 获取热门公司
    public void getEntForHotSearch(ModelCallback<HotFirmBean> messageCodeBeanHttpsInterface) {
        // The body is a ShowPageBean built with null. Only what Gson writes for that object is
        // sent.
        ShowPageBean bean = new ShowPageBean(null);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntForHotSearch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotFirmBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotFirmBean firmValueBean) {
                        if (firmValueBean.getCode() == 200 || firmValueBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(firmValueBean);
                        } else if (firmValueBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(firmValueBean.getMsg());
                        }
                    }
                });
    }
// 根据关键字获取企业
    public void getEntListByKeywordsV2(String key, ModelCallback<AssociatedKeyBean> messageCodeBeanHttpsInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", key);
        // The request is fixed to the first page of 10 results, so callers cannot reach later
        // results through this method.
        map.put("page", 1);
        map.put("pageSize", 10);

        Map<String, Object> map1 = new HashMap<>();
        // Platform and system are hard-coded here rather than taken from the caller.
        map1.put("platform", "APP");
        map1.put("system", "Android");
        map.put("clientInfoDTO", map1);

        // The body is serialized with JsonUtils rather than a local Gson like the other methods,
        // so its output rules apply to this map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getEntListByKeywordsV2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserverImpl<>(messageCodeBeanHttpsInterface));
    }
// 获取关联企业
    public void getEntAssoListByKeywords(String keyWords, ModelCallback<EntAssoListByKeywordBean> messageCodeBeanHttpsInterface) {
        // The body is a SaveCityBean built with null. The keyword travels as a separate argument
        // to the interface, not inside this body.
        SaveCityBean bean = new SaveCityBean(null);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntAssoListByKeywords(keyWords,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntAssoListByKeywordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(EntAssoListByKeywordBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 获取动态类型
    public void getDynamicTypeList(ModelCallback<DynamicTypeListBean> messageCodeBeanHttpsInterface) {
        // The body holds just parentCode, serialized with Gson as {"parentCode":""}.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", "");

        Gson gson = new Gson();
        String s = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        retrofitInterface.dynamicTypeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicTypeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DynamicTypeListBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 分页获取默认头部数据
    public void getDefaultHeadData(int current, ModelCallback<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>> messageCodeBeanHttpsInterface) {
        // current is passed straight to the interface as the page to load.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDefaultHeadData(current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<HaveHeaderBean.DataDTO.RecordsDTO> httpResult) {
                        // This method has no 90001 branch, so a 90001 response is reported through
                        // onFailure.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    // 获取证券信息
    public void getCompanyStockDay(String code, ModelCallback<ComanyStockBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getCompanyStockDay(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComanyStockBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ComanyStockBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 获取k线信息
    public void getCompanyStockKline(String code, ModelCallback<ComanyKlineBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getCompanyStockKline(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComanyKlineBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ComanyKlineBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                         else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 查合同管理
    public void getContractManage(Integer page, Integer pageSize, ModelCallback<ContractManageBean> pubBeanModelCallback) {
        // page and pageSize are boxed, so null can be passed through unchanged to the interface.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getContractManage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContractManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(ContractManageBean httpResult) {
                        // This method has no 90001 branch, so a 90001 response reaches onFailure
                        // rather than logout.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(httpResult);
                        } else {
                            pubBeanModelCallback.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 根据用户ID获取默认电子名片基本信息
    public void getDefElecCardBasicByUserId(String userId, ModelCallback<DefElecCardBasicByUserIdBean> messageCodeBeanHttpsInterface) {
        // userId is passed unchanged, and the server result is checked by code only.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDefElecCardBasicByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefElecCardBasicByUserIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DefElecCardBasicByUserIdBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                         else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }
//查询列表的分组筛选
    public void getDictTree(String codePidEqual, Integer level, ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        // codePidEqual and level are forwarded as given, with no checks on null or range here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictTree(codePidEqual,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询企业注册机构的分组筛选
    public void getDictOrgTree( ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictOrgTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询设置查询企业注册机构的分组筛选
    public void getDictOrgTreeSetting( ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictOrgTreeSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询设置分组筛选
    public void getDictTreeSetting(String codePidEqual, ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictTreeSetting(codePidEqual)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }
// 获取当前用户的隐私设置
    public void getDynamicIsRead(ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDynamicIsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    /**
     * The result is local device time in 24-hour form. For example, 3:05:09 PM becomes a string
     * ending in 15:05:09, always 19 characters for four-digit years. A new SimpleDateFormat is
     * built per call because one instance is not safe to share across threads.
     */
    public String getCurrentTime() {
        String time = "";
        // The device's default time zone and locale apply, so two devices in different zones give
        // different strings for the same instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        time = simpleDateFormat.format(new Date(currentTime));
        return time;
    }

}

/*
 * Wraps each server endpoint the app uses in one call that builds the request, runs it off the
 * main thread and reports the outcome to a ModelCallback. One shared instance comes from
 * getInstance. It holds no other state, so the public methods are independent and can be called in
 * any order. Each request method takes a proxy from RetrofitUtil.creatShow and sends query values,
 * a Gson-built JSON body or multipart file parts. It subscribes on the io scheduler and observes
 * on the Android main thread. Each onNext sorts the response code into onSuccess, onFailure,
 * onError or a logout, and every Observer error goes through errorALL.
 */
package com.tencent.qcloud.tuicore.model;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AppPulishDetailBean;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.BaseListBean;
import com.tencent.qcloud.tuicore.bean.ClickBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.CountDataBean;
import com.tencent.qcloud.tuicore.bean.HistoryBean;
import com.tencent.qcloud.tuicore.bean.MemberReanBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.MypicBean;
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
import com.tencent.qcloud.tuicore.bean.PublishArrayUploadBean;
import com.tencent.qcloud.tuicore.bean.PublishRecordBean;
import com.tencent.qcloud.tuicore.bean.PublishUserBean;
import com.tencent.qcloud.tuicore.bean.ReadBean;
import com.tencent.qcloud.tuicore.bean.ReportdictionaryBean;
import com.tencent.qcloud.tuicore.bean.RequestCardAccountBean;
import com.tencent.qcloud.tuicore.bean.RequestClickBean;
import com.tencent.qcloud.tuicore.bean.RequestCompanySortBean;
import com.tencent.qcloud.tuicore.bean.RequestDeletePubbean;
import com.tencent.qcloud.tuicore.bean.RequestPubbean;
import com.tencent.qcloud.tuicore.bean.RequestPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.RequestReportBean;
import com.tencent.qcloud.tuicore.bean.RequestReportBean2;
import com.tencent.qcloud.tuicore.bean.SearchCompanyBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupBean;
import com.tencent.qcloud.tuicore.bean.SearchPersonBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

//接口请求类
public class PublishModle {
    /**
     * Lazily created singleton. It is volatile so that once getInstance stores the fully built
     * object, other threads see it; the unsynchronised first check there relies on this.
     */
    private static volatile PublishModle sHttpGetMessage = null;

    /**
     * 请求统一错误方法
     *
     * @param e                               throwable
     * @param messageCodeBeanHttpsInterface
     */
    private void errorALL(Throwable e, ModelCallback messageCodeBeanHttpsInterface) {
        // Each failure ends in at most one callback. A 401 ends the session and gives no callback.
        // A 404 or any other non-HTTP throwable goes to onError with the network text. A status of
        // 500 or more goes to onError with the server text. Every other status goes to onFailure
        // with the message the server sent, or to onError with the network text when that message
        // cannot be read.
        Log.d("见风使", e.getStackTrace()[0].toString());
        // Logs the throwable's class and message. The line before logs only the top stack frame,
        // so both lines are needed to see what failed and where.
        Log.d("见风使", e.toString());
        // 网络层面的返回码是4xx或5xx，发生onError
        if (e instanceof HttpException) {

            // Only Retrofit's HttpException carries an HTTP status. Timeouts, connection failures
            // and errors while converting a body land in the else branch below.
            HttpException httpException = (HttpException) e;
            try {
                // Example: a 403 passes the 401, 404 and 500 checks and reaches the error-body
                // branch, while a 503 stops at the 500 check.
                int code = httpException.code();
                if (code == 401) {
                    //返回token过期，退出
                    LogoutUtil.getInstance().logout();
                } else if (code == 404) {
                    // A 404 is handled apart from the other 4xx codes, so its body is never read
                    // and the caller gets the generic network text, not a server message.
                    messageCodeBeanHttpsInterface.onError("网络请求失败");
                } else if (code >= 500) {
                    messageCodeBeanHttpsInterface.onError("服务器异常");
                } else {
                    // The error body is read in full here, and an OkHttp body can be read only
                    // once, so nothing else in this path may consume it. If response() or
                    // errorBody() returns null, the NullPointerException is caught below.
                    byte[] bodyJson = httpException.response().errorBody().bytes();

                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android, and parsed into MsgBean. An empty body makes fromJson return null
                    // and non-JSON makes it throw; either way the catch below turns it into
                    // onError.
                    MsgBean msgBean = new Gson().fromJson(new String(bodyJson), MsgBean.class);
                    // Reached for any non-2xx status other than 401, 404 and 500 or above, for
                    // instance a 400 or 403.
                    messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                }
            } catch (Exception ex) {
                // If reading or parsing the error body throws, the exception is printed and the
                // callback receives onError with the network text.
                ex.printStackTrace();
                // This catch also covers the 401 branch, so if logout throws, the caller receives
                // onError.
                messageCodeBeanHttpsInterface.onError("网络请求失败");
            }

        } else {
            // This branch also receives exceptions thrown while sending the request and while
            // converting a successful body into the response bean.
            messageCodeBeanHttpsInterface.onError("网络请求失败");
        }
    }


    /**
     * Double-checked locking. The first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from each creating an
     * object. Example: threads A and B both pass the outer check; A enters the lock and creates
     * the instance; B then enters, finds it set and returns A's object.
     */
    public static PublishModle getInstance() {
        if (sHttpGetMessage == null) {
            synchronized (PublishModle.class) {
                if (sHttpGetMessage == null) {
                    // No constructor is declared, so the implicit public one still lets other code
                    // create separate objects with new. Those objects behave alike because the
                    // class keeps no per-instance state.
                    sHttpGetMessage = new PublishModle();
                }
            }
        }
        // Every later call returns this same object.
        return sHttpGetMessage;
    }

    //发布的私密访问记录
    public void CollectPublishrecord(String uid, String publishId, String userId, ModelCallback<HistoryBean> messageCodeBeanHttpsInterface) {
        // creatShow is called again on each request. The query values uid, publishId and userId
        // are passed in that order. subscribeOn moves the network work to the io scheduler, and
        // observeOn moves every Observer callback below to the main thread, so the ModelCallback
        // methods run there.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).CollectPublishrecord(uid, publishId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryBean>() {
                    // Completion carries no data, so nothing is reported here. The caller hears
                    // only from onNext or, on failure, from errorALL.
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport and HTTP-status failure in this class goes through
                        // errorALL, so a change to status handling there applies to every request
                        // method.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HistoryBean response) {

                        // Codes 200 and 666666 both count as success and pass the whole bean on.
                        // Example: code 90001 logs the user out and sends no callback, while code
                        // 400 goes to onFailure with the server's msg text.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }

                    }
                })
        ;
    }

    //发布的点赞访问记录
    public void CollectmyLikerecord(String uid, String publishId, String userId, ModelCallback<HistoryBean>
            messageCodeBeanHttpsInterface) {
        // Same flow as CollectPublishrecord, but against the like-record endpoint. The query
        // values are again uid, publishId and userId, in that order.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).CollectmyLikerecord(uid, publishId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HistoryBean response) {

                        // Same three-way split: 200 or 666666 succeed, 90001 logs out with no
                        // callback, and anything else becomes onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }

                    }
                })
        ;
    }

    //上传图片
    public void attachpublishupload(File file, ModelCallback<PublichUploadBean> messageCodeBeanHttpsInterface) {
        // The multipart parts below are built on the calling thread before subscribe. A null file
        // therefore throws to the caller here and never reaches the callback.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 和后端约定好Key，这里的partName是用file
        MultipartBody.Part aFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // A second form part whose body is the fixed text "4", labelled as JSON. The endpoint
        // receives it beside the part named "file", which carries the local file name.
        RequestBody type2 = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "4");

        // OkHttp reads the file contents only when it writes the request on the io thread. A file
        // deleted or made unreadable after this call fails there and reaches errorALL as a
        // non-HTTP error.
        rstApiWrapper.attachpublishupload(type2, aFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublichUploadBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublichUploadBean response) {
                        // Upload results follow the shared rule: 200 or 666666 go to onSuccess,
                        // 90001 to logout, and other codes to onFailure with msg.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                });
    }

    //app端投诉
    public void complaintPublish(RequestReportBean2 reportBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        // A new Gson with default settings turns reportBean into JSON, so null fields are left out
        // of the body. That JSON is sent as the whole request body.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).complaintPublish(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(reportBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // There is no 90001 branch here, so that code reaches the caller through
                        // onFailure like any other non-success code.
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //删除消息
    public void delLetter(String userId, String msgId, ModelCallback<BaseBean2>
            messageCodeBeanHttpsInterface) {
        // userId and msgId are passed to the endpoint unchanged, with no check for null or empty
        // values.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).delLetter(userId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // As in complaintPublish, a 90001 response is reported through onFailure
                        // and does not log out.
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //删除图片
    public void deleteMaterial(String materialId, ModelCallback<MypicBean> messageCodeBeanHttpsInterface) {
        // One material id per call. Removing several images takes several calls, each with its own
        // callback.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).deleteMaterial(materialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MypicBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MypicBean response) {
                        // A 90001 response logs out here, so a delete attempted on an expired
                        // session ends with no callback.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //举报原因字典
    public void dictionary(ModelCallback<ReportdictionaryBean> messageCodeBeanHttpsInterface) {
        // Takes no request values. The interface method called is dictionaryReport.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).dictionaryReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportdictionaryBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReportdictionaryBean response) {
                        // A response has two outcomes here: success for 200 or 666666, and
                        // onFailure for everything else, including 90001.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    分组排序搜索人
//    获取分组搜索公司
    public void getCompanyListSort(List<String> groupIds, int pageno, int size, String sortType, ModelCallback<BaseListBean> messageCodeBeanHttpsInterface) {
        // Builds a sort-search request from page number, page size, sort type and group ids, in
        // the constructor's argument order, and sends it as a JSON body.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // Although named searchGroupBean, this is a RequestCompanySortBean. It is serialised once
        // below and not kept.
        RequestCompanySortBean searchGroupBean = new RequestCompanySortBean(pageno, size, sortType, groupIds);
        // 创建 RequestBody，用于封装构建RequestBody
        rstApiWrapper.getCompanyListSort(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(searchGroupBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseListBean response) {
                        // Four outcomes here: 200 or 666666 succeed; 111111 goes to onError with
                        // the server's own msg, whereas errorALL passes fixed text to onError;
                        // 90001 logs out; anything else goes to onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 111111) {
                            // Example: a response with code 111111 and msg "x" calls onError("x").
                            // A caller's onError can therefore receive either a server message or
                            // the fixed network text from errorALL.
                            messageCodeBeanHttpsInterface.onError(response.getMsg());
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                });

    }

    /**
     * 筛选搜索
     *
     * @param searchWord
     * @param pageno
     * @param size
     */
    public void getCompanyPublishLisPageList(String searchWord, int pageno, int size, String groupId, String userId, String sortType, ArrayList<String> reandslist, ArrayList<String> moneyBeanList,
                                             ArrayList<String> typeBeanList, ArrayList<String> paytypeBeanList,
                                             ArrayList<String> ipoBeanList, ArrayList<String> fiBeanList,
                                             ArrayList<String> leadingBeanList, ArrayList<String> qualityBeanList,
                                             ArrayList<String> qualificationeanList, ArrayList<String> awardBeanList,
                                             ArrayList<String> awardBeanList2, List<String> groupIds,
                                             ModelCallback<CompanyPublishSearchBean> messageCodeBeanHttpsInterface) {
        // Gson turns the beans into JSON a few lines below, before the call is subscribed. The
        // filter lists' contents at that moment are what gets sent.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The outer bean carries the group ids, the search word and the paging given by the
        // caller.
        SearchGroupBean searchGroupBean = new SearchGroupBean();
        searchGroupBean.setGroupIds(groupIds);
        searchGroupBean.setName(searchWord);
        searchGroupBean.setPageNo(pageno);
        searchGroupBean.setPageSize(size);
        // The nested dto carries the filters and its own paging, which is fixed at page 1 and 2000
        // rows whatever pageno and size are. Example: pageno 3 and size 20 set the outer pageNo
        // and pageSize to 3 and 20, while the dto still says 1 and 2000.
        SearchGroupBean.DtoBean dto = new SearchGroupBean.DtoBean();
        dto.setPage(1);
        dto.setPageSize(2000);
        // The list parameters go into dto fields with different names: moneyBeanList to
        // RegTimeSection, typeBeanList to RegCapitalSection, paytypeBeanList to EntScaleCode,
        // ipoBeanList to EntTypeCode and fiBeanList to ListedType. Keep this mapping when adding
        // filters.
        dto.setRegTimeSection(moneyBeanList);
        dto.setRegCapitalSection(typeBeanList);
        dto.setEntScaleCode(paytypeBeanList);
        dto.setEntTypeCode(ipoBeanList);
        dto.setListedType(fiBeanList);
        // The client info is built with groupId first and userId second.
        dto.setClientInfoDTO(new SearchGroupBean.DtoBean.ClientInfoDTOBean(groupId, userId));
        // The mapping continues: leadingBeanList goes to FinancingStage, qualityBeanList to
        // LeadCodes, qualificationeanList to QualityCodes, awardBeanList to Qualification and
        // awardBeanList2 to KeyAwardCodes.
        dto.setFinancingStage(leadingBeanList);
        dto.setLeadCodes(qualityBeanList);
        dto.setQualityCodes(qualificationeanList);
        dto.setQualification(awardBeanList);
        dto.setKeyAwardCodes(awardBeanList2);
        // sortType is set only on the dto, not on the outer bean.
        dto.setSort(sortType);
        // The dto must be attached before the toJson call below. Serialisation happens once and
        // captures the bean as it is at that moment.
        searchGroupBean.setDto(dto);

        // 创建 RequestBody，用于封装构建RequestBody
        rstApiWrapper.getCompanyPublishLisPageList(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(searchGroupBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyPublishSearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CompanyPublishSearchBean response) {
                        // Same four-way split as getCompanyListSort, including 111111 sent to
                        // onError with the server's msg.
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(response.getMsg());
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                });

    }

    //获取点赞预览
    public void getDataByType(ModelCallback<ClickBean> messageCodeBeanHttpsInterface) {
        // The endpoint is called with the fixed value 8, and the method takes no other request
        // values.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getDataByType(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClickBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ClickBean response) {
                        // No logout branch: 90001 goes to onFailure with the other non-success
                        // codes.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    手动搜索公司
    public void getEntPageListForApp(String searchWord, int pageno, int size, String userId, String groupId, ModelCallback<SearchCompanyBean> messageCodeBeanHttpsInterface) {
        // A keyword search for companies, sent as a JSON body holding page, keyword, page size and
        // client info.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        RequestPublishSearchBean searchGroupBean = new RequestPublishSearchBean();
        searchGroupBean.setPage(pageno);
        searchGroupBean.setKeyWord(searchWord);
        searchGroupBean.setPageSize(size);
        // The client info takes userId first and groupId second here.
        searchGroupBean.setClientInfoDTO(new RequestPublishSearchBean.ClientInfoDTOBean(userId, groupId));

        // The bean is serialised once with a new Gson, so a null searchWord is left out of the
        // JSON entirely.
        rstApiWrapper.getEntPageListForApp(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(searchGroupBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchCompanyBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchCompanyBean response) {
                        // Same as the other searches: 111111 goes to onError with the server's
                        // msg, 90001 logs out, and other non-success codes go to onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(response.getMsg());
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                });
    }

    //    获取组织成员树
    public void getOrganizationTree(String userId, ModelCallback<MyGroupListBean> messageCodeBeanHttpsInterface) {
        // Sends only userId. The returned bean is passed on as the server sent it, with no
        // reshaping here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getOrganizationTree(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyGroupListBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyGroupListBean response) {
                        // 90001 logs out, 200 and 666666 succeed, and anything else is onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //获取用户发布库统计
    public void getPublishStatCount(String userId, ModelCallback<CountDataBean> messageCodeBeanHttpsInterface) {
        // Fetches count statistics for one userId. The caller reads the numbers from the
        // CountDataBean on success.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getPublishStatCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountDataBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CountDataBean response) {
                        if (response.getCode() == 200 || response.getCode() == 666666) {//成功
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //获取剩余发布次数
    public void getRemainingPubCount(String userId, String uid, String brandId, ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {
        // The query values are userId, uid and brandId, in the order the method receives them.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getRemainingPubCount(userId, uid, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // The remaining count is not extracted here. The full BaseBean goes to
                        // onSuccess for the caller to read.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    获取组织成员数量
    public void getUserCountByOrgId(String userId, ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {
        // Forwards userId unchanged as the only request value.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getUserCountByOrgId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // 90001 has no branch here and reaches the caller as onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    搜索人
    public void getUserListByOrgIdExcludeMyselfForApp(String organizationId, String current, String size, String userName, String
            userId, ModelCallback<SearchPersonBean> messageCodeBeanHttpsInterface) {
        // The stored uid is read from ShareUtils on the calling thread before the request is
        // built. It falls back to an empty string when nothing is stored under
        // ConstantUtil.USER_ID.
        String uid = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        // Six values go out in this order: organizationId, current, size, userName, the stored
        // uid, then the userId argument. current and size are strings, so the caller must convert
        // paging numbers.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getUserListByOrgIdExcludeMyselfForApp(organizationId, current, size, userName, uid, userId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchPersonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchPersonBean response) {
                        // Two outcomes only, with 90001 treated as an ordinary failure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }


    /**
     * Parameters arrive as current, size, uid, publishId, userId but go to the endpoint as uid,
     * publishId, userId, current, size. Callers must follow this method's order, not the
     * endpoint's.
     */
    public void getUserListForPublishDetai(String current, String size, String uid, String publishId, String userId,
                                           ModelCallback<MemberReanBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getUserListForPublishDetail(uid, publishId, userId, current, size
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberReanBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MemberReanBean response) {
                        // Same three outcomes as the record queries: success, logout on 90001, and
                        // onFailure otherwise.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //获取图片接口
    public void getmaterialpage(String userId, String current, String size, ModelCallback<MypicBean> messageCodeBeanHttpsInterface) {

        // Paging is passed as the strings current and size after userId, with no conversion or
        // bounds check here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getmaterialpage(userId, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MypicBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MypicBean response) {
                        // A 90001 here logs out with no callback, so the caller receives neither
                        // onSuccess nor onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    获取谁阅读
    public void getsendOb(String current, String size, String userId, String publishId,
                          ModelCallback<ReadBean> messageCodeBeanHttpsInterface) {
        // As in getUserListForPublishDetai, the order changes: the method takes current, size,
        // userId, publishId and sends userId, publishId, current, size.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getsendOb(userId, publishId, current, size
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReadBean response) {
                        // Success, logout or onFailure, by the same code rule as the other read
                        // queries.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    通过http获取内容生成H5链接
    public void gettempLink(String publishId, ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {
        // Sends only publishId. The link comes back inside the BaseBean and is not read here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).gettempLink(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // 90001 logs out, and other non-success codes reach onFailure with the
                        // server's message.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    点赞投诉人员
    public void incrementClickCount(RequestClickBean requestClickBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        // The request bean is serialised as given; no field is checked or filled in here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).incrementClickCount(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestClickBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // 90001 has no branch here and becomes onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    推送(应用内推送一对一聊天)
    public void pubEntUser(String uid, String publishId, String userId, String groupId, int type,
                           ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {
        // The arguments go into the constructor as groupId, type, uid, publishId, userId, which is
        // not the order the method takes them. The bean is sent as a JSON body.
        RequestPubbean requestPubbean = new RequestPubbean(groupId, type, uid, publishId, userId);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).pubEntUser(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestPubbean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // Success on 200 or 666666, otherwise onFailure, with no logout branch.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //获取公司发布详情
    public void publishAppDetail(String publishId,
                                 ModelCallback<AppPulishDetailBean> messageCodeBeanHttpsInterface) {

        // Sends only publishId, and the whole detail bean reaches onSuccess.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).publishAppDetail(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppPulishDetailBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AppPulishDetailBean response) {
                        // The response code is logged before the branch and again on success, so a
                        // successful call writes two identical log lines under getCode--.
                        Log.d("getCode--", response.getCode() + "----");
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            Log.d("getCode--", response.getCode() + "----");
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            // 90001 gets no special handling here and reaches onFailure.
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    举报
    public void publishTipSave(RequestReportBean reportBean, ModelCallback<BaseBean2>
            messageCodeBeanHttpsInterface) {
        // Sends RequestReportBean, a different request type from the RequestReportBean2 that
        // complaintPublish sends. Both are serialised the same way with Gson.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).publishTipSave(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(reportBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // Two outcomes: success, or onFailure with msg.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //获取底部公司用户信息
    public void publishUserInfo(String publishId,
                                ModelCallback<PublishUserBean> messageCodeBeanHttpsInterface) {

        // The same single-value query as publishAppDetail, returning the user info bean instead.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).publishUserInfo(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublishUserBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublishUserBean response) {
                        // No logout branch; non-success codes reach onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //    删除发布记录
    public void publishdelete(String publishId, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        // The single id is wrapped in a request bean so it goes out as a JSON object body, not as
        // a query value.
        RequestDeletePubbean requestPubbean = new RequestDeletePubbean(publishId);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).publishdelete(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestPubbean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // There is no 90001 branch, so a delete on an expired session reaches the
                        // caller as onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }


    //发布记录
    public void publishhhistoryQuery(String uid, String pageNo, String pageSize, String type, ModelCallback<PublishRecordBean>
            messageCodeBeanHttpsInterface) {
        // All four values, page number and size included, are strings, passed as uid, pageNo,
        // pageSize, type.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).publishhhistoryQuery(uid, pageNo, pageSize, type
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublishRecordBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublishRecordBean response) {
                        // 200 or 666666 go to onSuccess, 90001 to logout with no callback, and
                        // everything else to onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }

    //保存其他页面名片到所属企业（名片）
    public void saveVcardsToMyFolder(String userId, String idCard, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        // The request carries a list of cards, but this method always sends a one-element list
        // holding idCard. A null idCard is still added as that element.
        List<String> list = new ArrayList<>();
        list.add(idCard);
        // userId and the list go into the bean, which Gson turns into the JSON body below.
        RequestCardAccountBean requestCardAccountBean = new RequestCardAccountBean(userId, list);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveVcardsToMyFolder(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestCardAccountBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 response) {
                        // No 90001 branch; every non-success code goes to onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                })
        ;
    }


    /**
     * 上传多张图片
     *
     * @param filelist
     * @param messageCodeBeanHttpsInterface
     */

    public void uploadBatch(List<File> filelist, ModelCallback<PublishArrayUploadBean> messageCodeBeanHttpsInterface) {

        // Builds one multipart part per file, all under the same form name, and sends them in one
        // request. Example: files a.jpg and b.png give two "files" parts, in list order.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        List<MultipartBody.Part> partList = new ArrayList<>();
        // A null filelist throws here, on the calling thread, and never reaches the callback.
        for (File file : filelist) {

            // Each file is read only when the request is written on the io thread, so every file
            // must still exist then.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);// 封装在 RequestBody

            // The server-side field name is "files", and each part keeps its local file name.
            MultipartBody.Part filepart = MultipartBody.Part.createFormData("files", file.getName(), requestBody); // 设置对应的服务器端的字段参数

            partList.add(filepart);

        }

        rstApiWrapper.uploadBatch(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublishArrayUploadBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublishArrayUploadBean response) {
                        // Same rule: success, logout on 90001 with no callback, or onFailure.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }

                    }
                });

    }


    /**
     * 上传头像的接口
     *
     * @param file
     * @param messageCodeBeanHttpsInterface
     */
    public void uploadPrivate(String uid, File file, ModelCallback<MypicBean>
            messageCodeBeanHttpsInterface) {

        // Sends the uid and the file as two parts of one multipart request. Both parts are built
        // here, on the calling thread.
        RetrofitInterface rstApiWrapper = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 和后端约定好Key，这里的partName是用file
        MultipartBody.Part aFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        // The uid part holds the bare uid text labelled as JSON, not a JSON-quoted string. A null
        // uid throws while this body is built, before any request is made.
        RequestBody id = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                uid);

        // The endpoint receives the id part first and the file part second.
        rstApiWrapper.uploadPrivate(id, aFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MypicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MypicBean response) {
                        // 200 or 666666 succeed, 90001 logs out, and any other code goes to
                        // onFailure with the server's msg.
                        if (response.getCode() == 200 || response.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(response);
                        } else if (response.getCode() == 90001) {
                            //返回token过期，退出
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(response.getMsg());
                        }
                    }
                });


    }

}

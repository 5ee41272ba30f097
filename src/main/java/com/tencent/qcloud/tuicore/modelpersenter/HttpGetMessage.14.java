package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ChangeGroupBean;
import com.tencent.qcloud.tuicore.bean.FirmTicketBean;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsByCodeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyAttentionCompanyBean;
import com.tencent.qcloud.tuicore.bean.MyCollectPublishBean;
import com.tencent.qcloud.tuicore.bean.MyGroupNameBean;
import com.tencent.qcloud.tuicore.bean.OneFriendCardBean;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.bean.PhoneCountBean;
import com.tencent.qcloud.tuicore.bean.PolicyDetailBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.RightsBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method builds one request from RetrofitInterface, runs it through the same i/c/f chain, and
 * maps the response code to the given ModelCallback. Successful replies reach onSuccess.
 * Exceptions reach the callback only through errorALL.
 */
public class HttpGetMessage {
    public void memberinfo(String token, String userId,final ModelCallback<VipBean> messageCodeBeanHttpsInterface ){


        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .memberinfo(token,userId)
                .i(j.p.a_2.b())

                .c(a_2.b())
                .f(new c_2<VipBean>() {
                    // This is left empty on purpose. Every result reaches the callback from onNext
                    // or onError, never on completion.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the request never pass through the code checks in
                        // onNext. They are handed to errorALL together with the same callback.
                        errorALL(e,messageCodeBeanHttpsInterface);



                    }

                    @Override
                    public void onNext(VipBean bean) {
                        // Both 200 and 666666 count as success and hand the whole bean to
                        // onSuccess. 90001 only triggers logout and calls neither onSuccess nor
                        // onFailure, so a caller waiting on this callback gets no reply for that
                        // code. Every other code goes to onFailure with the bean's message.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                })



        ;
    }

    /**
     * 修改群聊
     * changeGroupBean 群
     * @param messageCodeBeanHttpsInterface
     */
    public void modifyGroupBase(ChangeGroupBean changeGroupBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        // The JSON keys come from ChangeGroupBean's field names, and under Gson's default settings
        // fields that are null are not written at all.
        Gson gson = new Gson();
        String json = gson.toJson(changeGroupBean);
        // Because the media type names utf-8, OkHttp encodes the JSON string as UTF-8 bytes.
        // Non-ASCII text such as Chinese group names is sent in that encoding.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyGroupBase(body)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                });




    }

    /**
     * 修改群昵称
     * @param messageCodeBeanHttpsInterface
     */
    public void modifyGroupNickname(String groupId, String userId, String nickname, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        // Gson writes the bean's field names as the JSON keys, so renaming a field in
        // MyGroupNameBean changes the request body the server receives.
        MyGroupNameBean myGroupNameBean = new MyGroupNameBean(groupId, userId, nickname);
        Gson gson = new Gson();
        String json = gson.toJson(myGroupNameBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyGroupNickname(body)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        // This method has no 90001 branch, so unlike most methods in this class
                        // that code reaches onFailure and no logout happens.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                });

    }

    /**
     *
     * @param modifyVcardSynctime 保存名片显隐
     * @param modelCallback
     */
    public void modifyVcardSynctime(String modifyVcardSynctime,final ModelCallback<BaseBean> modelCallback){
        // The string is sent exactly as the caller gives it; this method neither parses nor checks
        // it.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyVcardSynctime(modifyVcardSynctime)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e,modelCallback);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            modelCallback.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            modelCallback.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     *
     * @param pageNum
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     * 用户关注的公司
     */
    public void myAttentionCompany(int pageNum,int pageSize,final ModelCallback<MyAttentionCompanyBean> messageCodeBeanHttpsInterface){
        // pageNum and pageSize are passed through with no range check in this class.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myAttentionCompany(pageNum,pageSize)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<MyAttentionCompanyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyAttentionCompanyBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询用户权益信息
     * @param messageCodeBeanHttpsInterface
     */
    public void myAuthStats(final ModelCallback<RightsBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myAuthStats()
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<RightsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RightsBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 收藏政策
     * @param messageCodeBeanHttpsInterface
     */
    public void myCollectPolicy(String area , String fileType , String issNo , String issuingUnit , String policyCode ,
                                String publishDate , String title , String year , final ModelCallback<PublicBean> messageCodeBeanHttpsInterface){
        // The interface is kept in a local variable because the JSON body must be built before the
        // call can be made.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class);
        // Under Gson's default settings, map entries with a null value are left out, so a null
        // argument is omitted from the JSON rather than sent as null. Key order in the output
        // follows HashMap iteration, not the order of the put calls.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> clientInfo = new HashMap<>();
        clientInfo.put("platform","APP");
        clientInfo.put("system","Android");
        // The client info is nested as an object, giving a body such as
        // {"clientInfoDTO":{"platform":"APP","system":"Android"},"area":"...","title":"...",...}.
        // Both values are fixed for every call.
        map.put("clientInfoDTO",clientInfo);
        map.put("area",area);
        map.put("fileType",fileType);
        map.put("issNo",issNo);
        map.put("issuingUnit",issuingUnit);
        map.put("policyCode",policyCode);
        map.put("publishDate",publishDate);
        map.put("title",title);
        map.put("year",year);

        Gson gson = new Gson();
        // A new Gson instance is created on every call, so no serializer settings carry over
        // between calls.
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        retrofitInterface.myCollectPolicy(body)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean bean) {
                        // Here 111111 is split off and reaches onError with the message instead of
                        // onFailure. The codes are distinct values, so checking it before 90001
                        // does not change the outcome.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==111111){
                            // onError gets only the server message; the bean itself is not passed
                            // on for this code.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询用户收藏的
     * @param messageCodeBeanHttpsInterface
     */
    public void myCollectPublish(int pageNum, int pageSize, final ModelCallback<MyCollectPublishBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myCollectPublish(pageNum,pageSize)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<MyCollectPublishBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyCollectPublishBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**     通过本地数据库的id 查询名片
     * myOrgSetting
     * @param messageCodeBeanHttpsInterface
     */
    public void myOrgSetting(ArrayList<String> dynamicIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface){
        // As in myCollectPolicy, the body is built first and then passed to the interface call.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();

        // The list becomes a JSON array, e.g. ["a","b"] gives {"dynamicIds":["a","b"]}. An empty
        // list gives {"dynamicIds":[]}, and a null list is dropped by Gson, giving {}.
        map.put("dynamicIds",dynamicIds);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        retrofitInterface.myOrgSetting(body)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean bean) {
                        // As in myCollectPolicy, 111111 goes to onError rather than onFailure. Any
                        // caller must handle both paths to see every non-success reply.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==111111){
                            // As at the matching branch in myCollectPolicy, only the message
                            // reaches onError, not the bean.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }



    public void oneCard(String pid, String token,final ModelCallback<OneFriendCardBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .oneCard(pid,token)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<OneFriendCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OneFriendCardBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }


    public void otheruserInfo(String pid, String token, final ModelCallback<UserinfoBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .otheruserInfo(pid,token,"app")
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<UserinfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserinfoBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**

     * 包名 查询 产品功能详情
     * @param packageCode
     * packageFunctionDetailsByCode
     * @param messageCodeBeanHttpsInterface
     */
    public void packageFunctionDetailsByCode(String packageCode, final ModelCallback<FunctionDetailsByCodeBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .packageFunctionDetailsByCode(packageCode)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<FunctionDetailsByCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsByCodeBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询 产品功能详情
     * @param phoneCallCount
     * packageFunctionDetailsByProId
     * @param messageCodeBeanHttpsInterface
     */
    public void packageFunctionDetailsByProId(String phoneCallCount, final ModelCallback<FunctionDetailsBean> messageCodeBeanHttpsInterface){
        // The phoneCallCount argument is passed unchanged as the single argument of
        // packageFunctionDetailsByProId.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .packageFunctionDetailsByProId(phoneCallCount)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<FunctionDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }


    /*查询 支付信息状态类型
      pageList*/
    public void pageList(String orderId, final ModelCallback<PayStatusBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .pageList(orderId)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<PayStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayStatusBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * twoTime is passed unchanged. Only the response code decides which callback runs.
     */
    public void pay(String twoTime, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .pay(twoTime)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * The set is handed to the interface unchanged. A HashSet holds each id once and keeps no
     * order, so the ids may be sent in any order.
     */
    public void perapply(String token, HashSet<String> dyamicIds, String mVisitReason, final ModelCallback<FirmTicketBean> messageCodeBeanHttpsInterface){

        // token, the id set and mVisitReason are passed to the interface call in this order, with
        // no checks here.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .perapply(token,dyamicIds,mVisitReason)


                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<FirmTicketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmTicketBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }



    /**
     *  名片临时id   查询名片信息
     * personalBusinessCard
     * @param pid
     * @param token
     * @param messageCodeBeanHttpsInterface
     */
    public void personalBusinessCard(String pid, String token,String officeId, final ModelCallback<FriendCardBean> messageCodeBeanHttpsInterface){

        // pid, token and officeId are passed in this order. A change to the interface signature
        // must keep the same order.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .personalBusinessCard(pid,token,officeId)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<FriendCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FriendCardBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

//    查询 企点通话次数
//    phonecoutn
    public  void phonecoutn(String token,String userId,final ModelCallback<PhoneCountBean> messageCodeBeanHttpsInterface ){
        // token and userId are passed in this order, as in memberinfo.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .phonecoutn(token,userId)


                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<PhoneCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PhoneCountBean bean) {
                        // As in modifyGroupNickname, there is no 90001 branch here, so that code
                        // lands in onFailure without logging out.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });
    }

    public void policyDetail(String policyCode, final ModelCallback<PolicyDetailBean> messageCodeBeanHttpsInterface){
        // policyCode is sent as given; an empty or null code is not checked here.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .policyDetail(policyCode)
                .i(j.p. a_2.b())

                .c(a_2.b())
                .f(new c_2<PolicyDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PolicyDetailBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });
    }
}

package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CheckMsgBean;
import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.CompanyRegisterBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PayNumBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.PushAddFirmBean;
import com.tencent.qcloud.tuicore.bean.PushOcrBean;
import com.tencent.qcloud.tuicore.bean.RCheckBean;
import com.tencent.qcloud.tuicore.bean.RemoveFirmBean;
import com.tencent.qcloud.tuicore.bean.RemoveMmeberBean;
import com.tencent.qcloud.tuicore.bean.RequestChangeTagBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.slide.CaptchaCheckIt;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each public method sends one request through a RetrofitInterface taken from RetrofitUtil and
 * reports the outcome to a ModelCallback. Unless a method's comment says otherwise, the rules are:
 * codes 200 and 666666 both count as success; 90001 logs the user out without calling the
 * callback; any other code passes the server message to onFailure; and Throwables are handed to
 * errorALL together with the callback.
 */
public class HttpGetMessage {

    /**
     * Starts a purchase with the given PayNumBean as a JSON body. This is the only method besides
     * checkUser that does not log out on 90001.
     */
    public void buynow(PayNumBean body , ModelCallback<PayBean> messageCodeBeanHttpsInterface) {

        // A service is requested from RetrofitUtil on every call. This class keeps no fields, so
        // nothing is reused between calls here.
        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // OkHttp encodes the JSON string with the charset named in the media type, here UTF-8.
        // Null fields of the PayNumBean are omitted under default Gson settings.
        retrofitService.buynow( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayBean loginInterfaceCallBack) {
                        // There is no 90001 branch in this method. That code reaches onFailure
                        // like any other, and no logout happens.
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelAttentionUser(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelAttentionUser(toBusinessId)
                .i(j.p.a_2.b())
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
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            // On 90001 the callback is never invoked. A caller waiting for
                            // onSuccess or onFailure to hide a progress state hears nothing back
                            // for this request.
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelCollectPublish(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelCollectPublish(toBusinessId)
                .i(j.p.a_2.b())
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
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelMyAttentionCompany(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelMyAttentionCompany(toBusinessId)
                .i(j.p.a_2.b())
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
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelMyCollectPolicy(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelMyCollectPolicy(toBusinessId)
                .i(j.p.a_2.b())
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
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no ids from the caller. Tenant and user come from stored preferences and are wrapped
     * in a RemoveMmeberBean.
     */
    public void cancelUser( ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // Both ids are read from stored preferences at call time, not taken from the caller. If
        // either was never stored, an empty string is sent in its place.
        RemoveMmeberBean re = new RemoveMmeberBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, ""),ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""));

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelUser(requestBody)
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends the group id and the set of user ids as one JSON body. An empty set is still sent, as
     * an empty array.
     */
    public void changeGroup( String gid , HashSet<String> uids , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // Gson writes the HashSet as a JSON array. A set cannot hold duplicate ids, but its
        // iteration order is not defined, so the order of ids in the array is not either.
        RemoveFirmBean re = new RemoveFirmBean(gid,uids);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeGroup(requestBody)
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends the group id and user id wrapped in a PushAddFirmBean as a JSON body.
     */
    public void changeOwner( String userId , String gid , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // The constructor gets gid first and userId second, which is the reverse of this method's
        // parameter order.
        PushAddFirmBean re = new PushAddFirmBean(gid,userId);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeOwner(requestBody)
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Packs id, tag and type into a RequestChangeTagBean and posts it to changeTagv2, not to any
     * other tag endpoint.
     */
    public void changeTag(String id,String tag,String type, ModelCallback<ChangeTagBean> modelCallback){

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        RequestChangeTagBean requestChangeTagBean = new RequestChangeTagBean(id,tag,type);

        retrofitService.changeTagv2(RequestBody.create(MediaType.parse
                        ("application/json; charset=utf-8"),
                        new Gson().toJson(requestChangeTagBean)))
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ChangeTagBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,modelCallback);
                    }

                    @Override
                    public void onNext(ChangeTagBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            modelCallback.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            modelCallback.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });

    }

    /**
     * Passes tenantId and userId exactly as given. Unlike cancelUser, no stored preference values
     * are read.
     */
    public void changeTenant( String tenantId , String userId , ModelCallback<ChangeFirmBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeTenant(tenantId,userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ChangeFirmBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ChangeFirmBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * The new password is the first argument and the old one the second, in both this method and
     * the service call. Swapping them at a call site would not be caught by the compiler.
     */
    public void changepwd( String newPassword , String oldPassword , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changepwd(newPassword,oldPassword)
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        // Success here is decided by the success flag, not by the code, so 200 or
                        // 666666 alone does not count. A response with the flag set goes to
                        // onSuccess even if its code is 90001.
                        if(loginInterfaceCallBack.getSuccess()){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Passes the phone number as given. Response handling follows the class-level rules.
     */
    public void check( String phone , ModelCallback<CheckMsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.check(phone)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CheckMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CheckMsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }
    /**
     * The caller builds the body, so its content type and encoding are the caller's choice. This
     * method serializes nothing itself.
     */
    public void checkAsync(RequestBody re , ModelCallback<CaptchaCheckIt> messageCodeBeanHttpsInterface){

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkAsync(re).i(j.p.a_2.b())

                .c(a_2.b())

                .f(new c_2<CaptchaCheckIt>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CaptchaCheckIt loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no arguments besides the callback. The user is identified only by the stored user id.
     */
    public void checkCancel(  ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The user id is read from stored preferences. An empty string is sent if none was saved.
        retrofitService.checkCancel(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""))
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Serializes the whole CompanyRegisterBean as the JSON body. Null fields are omitted under
     * default Gson settings.
     */
    public void checkCompanyRegister( CompanyRegisterBean body , ModelCallback<RCheckBean> messageCodeBeanHttpsInterface) {

        String json = new Gson().toJson(body);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkCompanyRegister(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<RCheckBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RCheckBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Passes the id card number as given. The result is delivered as a PushOcrBean.
     */
    public void checkIdCard( String idCard , ModelCallback<PushOcrBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkIdCard(idCard)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PushOcrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PushOcrBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Builds the body with the four-argument PushAddFirmBean constructor, whose last argument is
     * always true here.
     */
    public void checkUser( String pho , String password , String verification , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        PushAddFirmBean re = new PushAddFirmBean(pho,password,verification,true);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkUser(requestBody)
                .i(j.p.a_2.b())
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
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        // Unlike the other methods, every response that arrives here goes to
                        // onSuccess whatever its code. The caller must read the code and message
                        // itself. No 90001 logout is applied here either.
                        messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                    }
                });
    }

    /**
     * Asks whether the stored user exists under the given group. It has three outcomes (onSuccess,
     * onError for 13011 and onFailure) plus the silent logout.
     */
    public void checkUserExistInEntUnderGroup( String gid , ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {

        // The current user id comes from stored preferences, with an empty string if none was
        // saved. It is sent alongside the caller's gid.
        String id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkUserExistInEntUnderGroup(gid,id)
                .i(j.p.a_2.b())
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
                    public void onNext(CardPrivacyBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 13011){
                            // Code 13011 goes to onError rather than onFailure, so callers can
                            // tell this outcome apart from other refusals. It is the only method
                            // in this class with a third callback outcome.
                            messageCodeBeanHttpsInterface.onError(loginInterfaceCallBack.getMsg());
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no input from the caller. The body is always built from a ShowPageBean holding null.
     */
    public void codetype(  ModelCallback<CityCodeBean> messageCodeBeanHttpsInterface) {

        // ShowPageBean is built with null. Default Gson settings leave null fields out of the
        // JSON, so that value is not sent as an explicit null.
        String json = new Gson().toJson(new ShowPageBean(null));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.codetype(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CityCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CityCodeBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

}

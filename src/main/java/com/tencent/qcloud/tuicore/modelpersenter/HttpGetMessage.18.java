package com.tencent.qcloud.tuicore.modelpersenter;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.FirmImuserBean;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;
import com.tencent.qcloud.tuicore.bean.FollowItemBean;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.FriendNumBean;
import com.tencent.qcloud.tuicore.bean.GroupNumBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;
import com.tencent.qcloud.tuicore.bean.SendBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.ShoppingOrderBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.UpdateDateBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.bean.UserBean;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.AddFriendUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method sends one request through RetrofitInterface and maps the response code onto the
 * ModelCallback. Codes 200 and 666666 both count as success and go to onSuccess. Code 90001 only
 * triggers a logout. Any other code goes to onFailure with the server's message. Throwables go to
 * errorALL. selectdynamic, sendevent and setHeadDefault have no logout branch.
 */
public class HttpGetMessage {
    /**
     * The request body is FollowItemBean(uid, followUid) serialized to JSON. selectgroup sends the
     * same shape.
     */
    public void selectList(String uid, String followUid, final ModelCallback<FollowListBean> messageCodeBeanHttpsInterface) {
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, so non-ASCII
        // field values reach the server unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectList(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<FollowListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors never reach onFailure directly. They are
                        // handed to errorALL along with the caller's callback.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FollowListBean messageCodeBean) {
                        // Both codes must stay in this check. Dropping either one would send those
                        // responses to onFailure.
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            // For 90001 the callback gets neither onSuccess nor onFailure, so
                            // callers cannot rely on a callback arriving for this code.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    // Every outcome is handled in onNext or onError, so nothing is left to do on
                    // completion.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This request has no body or parameters.
     */
    public void selectcollectum(final ModelCallback<FriendNumBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectcollectum().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<FriendNumBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FriendNumBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This method has no logout branch and ignores the server's message on failure.
     */
    public void selectdynamic(final ModelCallback<ScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectdynamic().i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<ScreenBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ScreenBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else {
                            // Every non-success code, 90001 included, is reported with this fixed
                            // text instead of the server's message.
                            messageCodeBeanHttpsInterface.onFailure("未设置动态条件");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The whole UpdateUserDTOBean is sent as the body. A default Gson instance leaves null fields
     * out of the JSON.
     */
    public void selectentNum(UpdateUserDTOBean updateUserDTOBean, final ModelCallback<GroupNumBean> messageCodeBeanHttpsInterface) {
        //拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(updateUserDTOBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectentNum(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<GroupNumBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupNumBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void selectentlist(String uid, String followUid, final ModelCallback<FirmListItemBean> messageCodeBeanHttpsInterface) {
        // This uses the three-argument FollowItemBean constructor with false, unlike selectList
        // and selectgroup, so the serialized body differs from theirs.
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid, false);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectentlist(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<FirmListItemBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmListItemBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void selectgroup(String uid, String followUid, final ModelCallback<SelectGroupBean> messageCodeBeanHttpsInterface) {
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectgroup(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<SelectGroupBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SelectGroupBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * tenantId must not be null, because equals is called on it before the request.
     */
    public void selecttenantuserinfo(String tenantId, String userToken, final ModelCallback<FirmImuserBean> messageCodeBeanHttpsInterface) {
        // An empty tenantId is sent as "0". Any other value, including whitespace, is sent
        // unchanged.
        if (tenantId.equals("")) {
            tenantId = "0";
        }
        // userToken is passed through as given.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selecttenantuserinfo(tenantId, userToken).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<FirmImuserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmImuserBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Only uid is sent. The response code is handled the same way as in selectList.
     */
    public void selectuserinfo(String uid, final ModelCallback<UserBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectuserinfo(uid).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * content and mail go to the interface as separate arguments, with no JSON body.
     */
    public void sendContractEmail(String content, String mail, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendContractEmail(content, mail).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * phone is passed through unchanged. No format check happens here.
     */
    public void sendSms(String phone, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendSms(phone).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<SendMegBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SendMegBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This is the same flow as sendSms, but keyed by loginId instead of a phone number.
     */
    public void sendSmsid(String loginId, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendSmsid(loginId).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<SendMegBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SendMegBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The SendCardBean is serialized whole as the body. The interface method is spelled
     * sendsyncGroupBuilding.
     */
    public void sendSyncGroupBuilding(SendCardBean sendCardBean, final ModelCallback<SyncGroupBuilingBean> messageCodeBeanHttpsInterface) {
        //拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(sendCardBean);
        // The body is UTF-8 JSON, like the other JSON requests in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendsyncGroupBuilding(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<SyncGroupBuilingBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SyncGroupBuilingBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Success needs two steps in order: the server call, then the IM friend add. imAccount must be
     * effectively final because the inner callback captures it.
     */
    public void sendbusinesscard(String iconUrl, String nickName, String imAccount, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        // Only iconUrl and nickName go into the body. imAccount is never sent to the server and is
        // used only for the friend add.
        SendBean sendBean = new SendBean(iconUrl, nickName);
        Gson gson = new Gson();
        String strEntity = gson.toJson(sendBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendbusinesscard(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            // the card is only reported as sent once the IM friend has been added
                            AddFriendUtil.addFriend(imAccount, null, null, null, new IUIKitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);

                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // The server has already returned a success code by this
                                    // point. A failure here reports the IM error message, not a
                                    // rejected server request.
                                    messageCodeBeanHttpsInterface.onFailure(errMsg);
                                }
                            });

                        } else if (messageCodeBean.getCode() == 90001) {
                            // On 90001 no friend is added and the callback is not called.
                            LogoutUtil.getInstance().logout();
                        } else {
                            // On other server failures addFriend is never attempted.
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The single event is wrapped in a list under the key "events". For one event the body is
     * {"events":[{...event fields...}]}.
     */
    public void sendevent(UpdateDateBean updateDateBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The interface instance is created before the body is built. It is only used once the
        // body is ready.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        List<UpdateDateBean> arrayList = new ArrayList<>();
        arrayList.add(updateDateBean);
        Map<String, List<UpdateDateBean>> stringObjectHashMap = new HashMap<>();
        // The server receives a list even though this method only ever sends one element.
        stringObjectHashMap.put("events", arrayList);

//拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(stringObjectHashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.sendevent(body).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        // The code and message are logged before the check. getCode() is called
                        // with toString() here, so a response with no code throws before either
                        // callback runs.
                        Log.i("mika", "code--" + messageCodeBean.getCode().toString() + "---" + messageCodeBean.getMsg());
                        // This method has no 90001 branch. That code goes to onFailure with the
                        // server's message.
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Only fromUid is sent. The response handling matches selectList.
     */
    public void setApplyRecAsRead(String fromUid, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setApplyRecAsRead(fromUid).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * image and status are passed through as given. A null status is forwarded as null.
     */
    public void setCardPrivacy(String image, Integer status, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setCardPrivacy(image, status).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * All three strings are passed through to the interface without checks.
     */
    public void setFriendRemark(String friendName, String friendId, String remark, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setFriendRemark(friendName, friendId, remark).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * This method has no logout branch. Code 90001 reaches callback.onFailure like any other
     * failure code.
     */
    public void setHeadDefault(String userId, int headFlag, final ModelCallback<PubBean<Object>> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setHeadDefault(userId, headFlag).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            callback.onSuccess(messageCodeBean);
                        } else {
                            callback.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * upfiles is sent as a plain argument, not as a JSON body. A successful response carries a
     * ShoppingOrderBean inside PubBean.
     */
    public void settle(String upfiles, final ModelCallback<PubBean<ShoppingOrderBean>> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).settle(upfiles).i(j.p.a_2.b()).c(a_2.b())
                .f(new c_2<PubBean<ShoppingOrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<ShoppingOrderBean> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}

package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.os.Build;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AddFirmBean;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.AddpeopleBean;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.CreateGroupBean;
import com.tencent.qcloud.tuicore.bean.CreateImgroupBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.IsPvipBean;
import com.tencent.qcloud.tuicore.bean.IscompanyBean;
import com.tencent.qcloud.tuicore.bean.LevelBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PushAddMemberBean;
import com.tencent.qcloud.tuicore.bean.SalesBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.ShowListBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP message model: request methods that send group, company, member and
 * account calls and route each response to a callback.
 */
public class HttpGetMessage {

    /**
     * 初始化群 初始化客户群 根据群类型初始化群
     *
     * @param groupType
     * @param messageCodeBeanHttpsInterface
     */
    public void initGroupByCategory(String groupType, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).initGroupByCategory(groupType)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    // Nothing is done on completion; the callback is driven only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures never reach the code checks in onNext;
                        // they are handed to errorALL together with the same callback.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {
                        // Both 200 and 666666 count as success. 90001 logs the whole session out
                        // and returns without touching the callback, so for that code the caller
                        // gets neither onSuccess nor onFailure. Any other code ends in onFailure
                        // with the server message. The same three-way split repeats in the methods
                        // below unless a comment says otherwise.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 创建公司群
     *
     * @param createGroupBean
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteCompanies(CreateGroupBean createGroupBean, final ModelCallback<CreateImgroupBean> messageCodeBeanHttpsInterface) {
        // The bean is serialized with Gson into the raw JSON body, so its field names become the
        // JSON keys the server reads.
        String Json = new Gson().toJson(createGroupBean);
        // The concatenated media type is "application/json; charset=utf-8". RequestBody.create
        // uses that charset to encode the JSON string into bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteCompanies(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CreateImgroupBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(CreateImgroupBean createGroupBean) {
                        if (createGroupBean.getCode() != 200 && createGroupBean.getCode() != 666666) {
                            if (createGroupBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(createGroupBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(createGroupBean);
                    }
                });
    }

    /**
     * 直接拉人入群
     *
     * @param groupId
     * @param list
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteFriendsAndColleague(String groupId, HashSet<String> list, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The member ids come in as a HashSet, so duplicates are already collapsed before sending.
        // Gson writes the set as a JSON array whose order follows the set's iteration order, not
        // the order the ids were added.
        AddpeopleBean addpeople = new AddpeopleBean(groupId,list);
        String Json = new Gson().toJson(addpeople);
        RequestBody mMsgAgree = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteFriendsAndColleague(mMsgAgree)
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
                    public void onNext(MsgBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 同事群添加
     *
     * @param groupId
     * @param groupName
     * @param list
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteMyColleagues(String groupId, String groupName, HashSet<String> list, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same body shape as above plus the group name. The ids are a HashSet, so each one is sent
        // at most once.
        PushAddMemberBean createGroupBean = new PushAddMemberBean(groupId,groupName,list);
        String Json = new Gson().toJson(createGroupBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteMyColleagues(body)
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
                    public void onNext(MsgBean createGroupBean) {
                        if (createGroupBean.getCode() != 200 && createGroupBean.getCode() != 666666) {
                            if (createGroupBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(createGroupBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(createGroupBean);
                    }
                });
    }

    /**
     * 判断用户是否购买6度人脉
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void isBuySixDegreeNetworkInfo(final ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // Takes no user id; the request carries only what RetrofitInterface adds to
        // isBuySixDegreeNetworkInfo.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isBuySixDegreeNetworkInfo()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgAgreeBean mMsgBean) {
                        // There is no 90001 branch here. That code goes to onFailure like any
                        // other non-success code, and no logout happens.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 是否是企业
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void isCompany(String userId, final ModelCallback<IscompanyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isCompany(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<IscompanyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IscompanyBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断是否是会员
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void isPVIP(String userId, final ModelCallback<IsPvipBean> messageCodeBeanHttpsInterface) {
        // Same success rule as the others: a member check that returns 90001 logs out and leaves
        // the callback uncalled.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isPVIP(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<IsPvipBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IsPvipBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 是否是企业认证
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void iscompanygov(String userId, final ModelCallback<IsCompanyGovBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).iscompanygov(userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<IsCompanyGovBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IsCompanyGovBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * Requests to join the sales team led by leaderId. Unlike the other calls, three outcomes
     * reach the callback: onSuccess, onFailure, and onError for code 10001.
     */
    public void joiningTheSalesTeam(String leaderId, final ModelCallback<SalesBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).joiningTheSalesTeam(leaderId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SalesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SalesBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            // 10001 is singled out and sent to onError rather than onFailure, so
                            // callers of this method need to handle that path as well. It is
                            // tested before 90001; one code cannot match both, so the order does
                            // not change the outcome.
                            if (mMsgBean.getCode() == 10001) {
                                messageCodeBeanHttpsInterface.onError(mMsgBean.getMsg());
                                return;
                            } else if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断短信验证码准确性
     *
     * @param phone
     * @param code
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void judgeCode(String phone, String code, String type, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // The phone, the code and the type are sent as given; a wrong code comes back as a
        // non-success code and reaches onFailure with the server's message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).judgeCode(phone, code, type)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SendMegBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断验证码是否正确
     *
     * @param phone
     * @param code
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void judgeCodeuserid(String phone, String code, String userId, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // Same as judgeCode, but the third value sent is the user id rather than a type.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).judgeCodeuserid(phone, code, userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<SendMegBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 最新动态
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void lastentdynamic(final ModelCallback<ShowListBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments; paging or filtering, if any, happens outside this method.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).lastentdynamic()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ShowListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(ShowListBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 添加企业门店
     *
     * @param name
     * @param idenType
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void legalPerson(String name, int idenType, int type, final ModelCallback<AddFirmClickBean> messageCodeBeanHttpsInterface) {
        // The store name and the two int codes are sent in one JSON body. Both ints are passed
        // through as given, with no range check here.
        AddFirmBean firmBean = new AddFirmBean(name,idenType,type);
        String Json = new Gson().toJson(firmBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).legalPerson(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AddFirmClickBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(AddFirmClickBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 用户等级
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void level(final ModelCallback<LevelBean> messageCodeBeanHttpsInterface) {
        // The user level is fetched without an id argument.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).level()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LevelBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LevelBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void likeCancel(String easemobid,final ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        // The id is passed straight into the request path or query, so a null or empty id is sent
        // as is.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).likeCancel(easemobid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<LikeNumBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LikeNumBean mLikeNumBean) {
                        // No logout branch here either: 90001 is reported through onFailure, and
                        // the session stays as it is.
                        if (mLikeNumBean.getCode() != 200 && mLikeNumBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mLikeNumBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mLikeNumBean);
                    }
                });
    }

    public void loadGroup() {
        // The stored IM admin id defaults to an empty string, so the request is still sent when
        // nothing has been saved.
        String userImadmin = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_IMADMIN, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).loadGroup(userImadmin)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Errors are not passed to errorALL here; a failed request leaves no trace.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {

                    }
                });
    }

    /**
     * @param messageCodeBeanHttpsInterface
     */
    public void loginsave(final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments; the result goes to the callback through the shared code rules above.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).loginsave()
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
                    public void onNext(MsgBean msgBean) {
                        if (msgBean.getCode() != 200 && msgBean.getCode() != 666666) {
                            if (msgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(msgBean);
                    }
                });
    }

    /**
     * 退出账号
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void logout(Activity activity, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The activity parameter is not read anywhere in this method. Routing depends only on the
        // response's success flag and code.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).logout()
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
                    public void onNext(MsgBean mMsgBean) {
                        // Unlike every other call here, this one branches on the success flag
                        // rather than on the code. A 200 or 666666 that arrives with success false
                        // still ends in onFailure, and 90001 is only checked when success is
                        // false.
                        if (mMsgBean.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                        } else {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商品展示
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void mealShow(final ModelCallback<MemberPayBean> messageCodeBeanHttpsInterface) {
        // A 90001 while loading the product list logs the user out instead of showing a failure
        // message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).mealShow()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MemberPayBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MemberPayBean msgPayBean) {
                        if (msgPayBean.getCode() != 200 && msgPayBean.getCode() != 666666) {
                            if (msgPayBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(msgPayBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(msgPayBean);
                    }
                });
    }

    /**
     * @param eventName
     * @param success
     * @param failedMsi
     */
    public void mediacust(String eventName, String success, String failedMsi, final ModelCallback<AliLoginBean> messageCodeBeanHttpsInterface) {
        // This request does not use the shared RetrofitUtil instance. It builds its own Retrofit
        // on ConstantUtil.maidian() with a Gson converter and an RxJava call adapter, but reuses
        // RetrofitUtil.okHttpClient, so it shares that client's configuration. A fresh Retrofit
        // and interface proxy are built on every call.
        RetrofitInterface creat = new Retrofit.Builder()
                .baseUrl(ConstantUtil.maidian())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(RetrofitUtil.okHttpClient)
                .build()
                .create(RetrofitInterface.class);
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        String user_phone = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_PHONE, "");
        // When nothing is stored, userId and phone fall back to an empty string, but this value
        // falls back to "0". An unset value is therefore sent as "0", never as an empty field.
        String id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.LXX, "0");
        // The arguments are positional and must match the parameter order declared in
        // RetrofitInterface.mediacust. Swapping two String arguments still compiles but sends the
        // wrong fields. The tablet check sends "3", otherwise "0". The OS field is joined without
        // a space, so release "13" is sent as "Android13".
        creat.mediacust(ConstantUtil.getMediaType(),
                eventName,
                getCurrentTime(),
                userId,
                ConstantUtil.IMSI,
                ConstantUtil.isTablet(TUILogin.getAppContext()) ? "3" : "0",
                "5",
                user_phone,
                id,
                success,
                Build.BRAND,
                Build.MODEL,
                "Android" + Build.VERSION.RELEASE,
                failedMsi)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AliLoginBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AliLoginBean mMsgBean) {
                        // No 90001 branch; a 90001 from this endpoint reaches onFailure and does
                        // not log the user out.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

}

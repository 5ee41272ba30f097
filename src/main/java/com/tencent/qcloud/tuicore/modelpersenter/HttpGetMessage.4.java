package com.tencent.qcloud.tuicore.modelpersenter;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.CompanyRegisterBean;
import com.tencent.qcloud.tuicore.bean.ConfirmListBean;
import com.tencent.qcloud.tuicore.bean.CorporatePaymentBean;
import com.tencent.qcloud.tuicore.bean.CreateOrderBean;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.CreatePeopleHttpBean;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.GmData;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyCollectionCancelReq;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.bean.ScanBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.VipIndentBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import j.c_2;
import j.j.b.a_2;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpGetMessage {

    public void collectPublish(String lable,String publishId,String publishTime,
                               String publishUser,String titleName, ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("lable", lable);
        map.put("publishId", publishId);
        map.put("publishTime", publishTime);
        map.put("publishUser", publishUser);
        map.put("titleName", titleName);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       retrofit.collectPublish(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean publicBean) {
                        if (publicBean.getCode() == 200 || publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void commitLoginQrCode(GmData gmData, ModelCallback<ScanBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(gmData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitInterface creatShowRegisterPer = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        creatShowRegisterPer.commitLoginQrCode(requestBody)
                .i(j.p.a_2.b())//请求在新的子线程执行
                .c(a_2.b())//请求结果回调到主线程执行
                .f(new c_2<ScanBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(ScanBean scanQrCodeBean) {
                        if (scanQrCodeBean.getCode() == 200 || scanQrCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(scanQrCodeBean);
                        } else if (scanQrCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(scanQrCodeBean.getMsg());
                        }
                    }
                });
    }

    public void companyContactPhone(String jid, String type, boolean isAnonymous, ModelCallback<PhoneBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.companyContactPhone(jid,type,isAnonymous)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PhoneBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PhoneBean phoneBean) {
                        if (phoneBean.getCode() == 200 || phoneBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(phoneBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(phoneBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void companyRegister(CompanyRegisterBean register, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String register2 = new Gson().toJson(register);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), register2);
        RetrofitInterface creatShowRegisterPer = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        creatShowRegisterPer.companyRegister(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean registerBean) {
                        if (registerBean.getCode() == 200 || registerBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(registerBean);
                        } else if (registerBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(registerBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    public void companytelmore(String jid, ModelCallback<CompanyCallBean> contactPersonBeanModelCallback) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.companytelmore(jid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CompanyCallBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, contactPersonBeanModelCallback);
                    }

                    @Override
                    public void onNext(CompanyCallBean mingxi1Bean) {
                        if (mingxi1Bean.getCode() == 200 || mingxi1Bean.getCode() == 666666) {
                            contactPersonBeanModelCallback.onSuccess(mingxi1Bean);
                        } else if (mingxi1Bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            contactPersonBeanModelCallback.onFailure(mingxi1Bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void complaintUserGroup(RequestGroupReportBean groupReportBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String json = new Gson().toJson(groupReportBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofit.complaintUserGroup(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<BaseBean2>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 confirmBean) {
                        if (confirmBean.getCode() == 200 || confirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(confirmBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(confirmBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    public void confirm(String confirmProjectListId, ModelCallback<ConfirmListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirm(confirmProjectListId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ConfirmListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ConfirmListBean confirmBean) {
                        if (confirmBean.getCode() == 200 || confirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(confirmBean);
                        } else if (confirmBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(confirmBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void confirmJoinGroupChat(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirmJoinGroupChat(jid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean hotPhoneBean) {
                        if (hotPhoneBean.getCode() == 200 || hotPhoneBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotPhoneBean);
                        } else if (hotPhoneBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotPhoneBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void confirmLoginQrCode(String qrCode, ModelCallback<ScanBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirmLoginQrCode(qrCode)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<ScanBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ScanBean scanQrCodeBean) {
                        if (scanQrCodeBean.getCode() == 200 || scanQrCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(scanQrCodeBean);
                        } else if (scanQrCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(scanQrCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

     public void consultNow(String jid,String orderId,ModelCallback<MsgBean> contraDetailsBeanModelCallback) {
         RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
         retrofitInterface.consultNow(jid,orderId)
                 .i(j.p.a_2.b())
                 .c(a_2.b())
                 .f(new c_2< MsgBean>() {
                   @Override
                   public void onCompleted() {
 
                   }
                   @Override
                   public void onError(Throwable e) {
                       errorALL(e, contraDetailsBeanModelCallback);
                   }
                   @Override
                   public void onNext(MsgBean contraDetailsBean) {
                       if (contraDetailsBean.getCode() == 200 || contraDetailsBean.getCode() == 666666) {
                           contraDetailsBeanModelCallback.onSuccess(contraDetailsBean);
                       } else {
                           contraDetailsBeanModelCallback.onFailure(contraDetailsBean.getMsg());
                       }
                   }
               });
     }


     public void contractOrder(ModelCallback<CreateOreBean> messageCodeBeanHttpsInterface) {
                 RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
                 retrofit.contractOrder()
                         .i(j.p.a_2.b())
                         .c(a_2.b())
                         .f(new c_2<CreateOreBean>() {
                           @Override
                           public void onError(Throwable e) {
                               errorALL(e, messageCodeBeanHttpsInterface);
                           }
         
                           @Override
                           public void onNext(CreateOreBean createOreBean) {
                               if (createOreBean.getCode() == 200 || createOreBean.getCode() == 666666) {
                                   messageCodeBeanHttpsInterface.onSuccess(createOreBean);
                               } else {
                                   messageCodeBeanHttpsInterface.onFailure(createOreBean.getMsg());
                               }
                           }
         
                           @Override
                           public void onCompleted() {
         
                           }
                         });
     }
 
     public void corporatePayment(ModelCallback<CorporatePaymentBean> messageCodeBeanHttpsInterface) {
                 RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
                 retrofit.corporatePayment()
                         .i(j.p.a_2.b())
                         .c(a_2.b())
                         .f(new c_2<CorporatePaymentBean>() {
                           @Override
                           public void onError(Throwable e) {
                               errorALL(e, messageCodeBeanHttpsInterface);
                           }
         
                           @Override
                           public void onNext(CorporatePaymentBean corporatePaymentBe) {
                               if (corporatePaymentBe.getCode() == 200 || corporatePaymentBe.getCode() == 666666) {
                                   messageCodeBeanHttpsInterface.onSuccess(corporatePaymentBe);
                               } else if (corporatePaymentBe.getCode() == 90001) {
                                   LogoutUtil.getInstance().logout();
                               } else {
                                   messageCodeBeanHttpsInterface.onFailure(corporatePaymentBe.getMsg());
                               }
                           }
         
                           @Override
                           public void onCompleted() {
         
                           }
                         });
     }
 
 
     public void createOrder(VipIndentBean mingxi, ModelCallback<CreateOrderBean> orderBeanModelCallback) {
         Gson gson = new Gson();
         String json = gson.toJson(mingxi);
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
         RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
         retrofitInterface.createOrder(requestBody)
                 .i(j.p.a_2.b())
                 .c(a_2.b())
                 .f(new c_2<CreateOrderBean>() {
                     @Override
                     public void onError(Throwable e) {
                         errorALL(e, orderBeanModelCallback);
                     }
 
                     @Override
                     public void onNext(CreateOrderBean orderBean) {
                         if (orderBean.getCode() == 200 || orderBean.getCode() == 666666) {
                             orderBeanModelCallback.onSuccess(orderBean);
                         } else if (orderBean.getCode() == 90001) {
                             LogoutUtil.getInstance().logout();
                         } else {
                             orderBeanModelCallback.onFailure(orderBean.getMsg());
                         }
                     }
 
                     @Override
                     public void onCompleted() {
 
                     }
                 });
 
     }

    public void creategeneralgroupChat(HashSet<String> jids, String notice, ModelCallback<CreatePeoplesBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        CreatePeopleHttpBean id = new CreatePeopleHttpBean(jids, notice);
        String json = new Gson().toJson(id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.creategeneralgroupChat(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CreatePeoplesBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CreatePeoplesBean createPeoplesBean) {
                        if (createPeoplesBean.getCode() == 200 || createPeoplesBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(createPeoplesBean);
                        } else if (createPeoplesBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(createPeoplesBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void creategroupchatrecord(String jid, String memberId, String messIds, ModelCallback<GroupMsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.creategroupchatrecord(jid, memberId, messIds)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GroupMsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupMsgBean groupMsgBean) {
                        if (groupMsgBean.getCode() == 200 || groupMsgBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(groupMsgBean);
                        } else if (groupMsgBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(groupMsgBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void currentTenantList(String jid, ModelCallback<UserFirmListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.currentTenantList(jid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UserFirmListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserFirmListBean firmListBean) {
                        if (firmListBean.getCode() == 200 || firmListBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(firmListBean);
                        } else if (firmListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(firmListBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void delCollect(List<MyCollectionCancelReq> req, ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, List<MyCollectionCancelReq>> mapList = new HashMap<>();
        mapList.put("list", req);
        Gson gson = new Gson();
        String json = gson.toJson(mapList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.delCollect(requestBody)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void delcardinholder(String jid, String id, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.delcardinholder(jid, id)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean identityBean) {
                        if (identityBean.getCode() == 200 || identityBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(identityBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(identityBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void delete(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String currentUserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.delete(currentUserId, jid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean createOrderBean) {
                        if (createOrderBean.getCode() == 200 || createOrderBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(createOrderBean);
                        } else if (createOrderBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(createOrderBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    public void deleteByIds(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.deleteByIds(jid)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean addFriendBean) {
                        if (addFriendBean.getCode() == 200 || addFriendBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(addFriendBean);
                        } else if (addFriendBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(addFriendBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


}

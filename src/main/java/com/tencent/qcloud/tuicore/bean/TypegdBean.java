/*
 * Request body whose field initializers read the stored token, tenant id, user id, an id and a VIP
 * flag through ShareUtils with the app context each time an instance is built. Each constructor
 * then overwrites a few fields, and because initializers run before constructor bodies, a
 * constructor value always wins over the stored one.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

/**
 * Request body; the unused numeric and string parameters of some constructors
 * only select which field the overload fills.
 */
public class TypegdBean {
    private String companyId;
    private boolean isPop=false;
    private String patentId;
    private String token= ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TALRIVAN_AUTO,"");
    private String tenantId=ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID,"");
    private String userId=ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");
    private String user_id=ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");
    private String User_Client="app";
    private String id;
    private String applyImUserId=ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ID,"");
    private String industryCode;
    private String induchainid;
    private String isPro="0";
    private String monitorId;
    private String srcTable;
    private String srcCode;
    private Boolean isVip = ShareUtils.getBoolean(TUILogin.getAppContext(), ConstantUtil.USER_ISVIP,false);


    public TypegdBean(String id,String token,String companyId){
        this.id=id;
        this.token=token;
        this.companyId=companyId;
    }
    public TypegdBean(String companyId,boolean isPop){
        this.companyId=companyId;
        this.isPop=isPop;
    }

    public TypegdBean(String companyId){
        this.companyId=companyId;
        this.isPop=isPop;
    }

    /**
     * Overloads are chosen by the type of the last argument: new TypegdBean("c", 1) lands here and
     * sets induchainid, new TypegdBean("c", 1.0) goes to the double overload and sets patentId,
     * and a long such as 1L also widens to double and sets patentId.
     */
    public TypegdBean(String induchainid,int type){
        this.induchainid= induchainid;
    }

    public TypegdBean(String monitorId,int type,String id){
        this.monitorId=monitorId;
    }

    /**
     * The isVip parameter shadows the field but is not stored, so isVip keeps the Boolean read
     * from storage, and monitorId is likewise not stored.
     */
    public TypegdBean(String industryCode,int type,String monitorId,String isVip){
        this.industryCode=industryCode;
    }

    public TypegdBean(String patentId,double type){
        this.patentId=patentId;
    }

    public TypegdBean(String srcTable,String srcCode,double type){
        this.srcTable=srcTable;
        this.srcCode=srcCode;
    }

    public TypegdBean(String companyId,String id,String srcTable,double type){
        this.companyId=companyId;
        this.id=id;
        this.srcTable=srcTable;
    }

    public TypegdBean(String id,String token,String companyId,String srcTable){
        this.srcTable=srcTable;
        this.companyId=companyId;
        this.id=id;
        this.token=token;
    }
    /**
     * The user_id argument goes into userId, while the user_id field keeps the value read from
     * storage.
     */
    public TypegdBean(String companyId,String token,String tenantId,String user_id,String User_Client){
        this.companyId=companyId;
        this.token=token;
        this.tenantId=tenantId;
        this.userId=user_id;
        this.User_Client=User_Client;
    }


}

/*
 * Request payload built only through its single sixteen-argument constructor. That constructor
 * copies fifteen values straight into fields and joins the id set into orderId. The seven fields
 * expressName, expressNumber, invoiceStatus, receiveArea, receiveCity, receiveProvince and remark
 * are never assigned here and stay null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class PushTicketBean {
    public PushTicketBean(String tenantId, String userId, HashSet<String> set, String bankAccount, String bankName, String creditCode, String head, String invoiceMedium,
                          String invoiceServiceName, String invoiceSubject, String invoiceType, String personName, String amountMoney, String tel, String receiveMail, String registerAdress) {
        this.tenantId=tenantId;
        this.userId=userId;
        // String.join follows HashSet iteration order, which is unspecified, so ids {"7","9"} can
        // yield "7,9" or "9,7". A null set throws NullPointerException.
        this.orderId=String.join(",", set);
        this.bankAccount=bankAccount;
        this.bankName=bankName;
        this.creditCode=creditCode;
        this.head=head;
        this.invoiceMedium=invoiceMedium;
        this.invoiceServiceName=invoiceServiceName;
        this.invoiceSubject=invoiceSubject;
        this.invoiceType=invoiceType;
        this.personName=personName;
        this.amountMoney=amountMoney;
        this.tel=tel;
        this.receiveMail=receiveMail;
        this.registerAdress=registerAdress;

    }

    private String expressName;
    private String expressNumber;
    private String invoiceStatus;
    private String receiveArea;
    private String receiveCity;
    private String receiveProvince;
    private String remark;
    private String tenantId;
    private String userId;
    private String orderId;
    private String bankAccount;
    private String bankName;
    private String creditCode;
    private String head;
    private String invoiceMedium;
    private String invoiceServiceName;
    private String invoiceSubject;
    private String invoiceType;
    private String personName;
    private String amountMoney;
    private String tel;
    private String receiveMail;
    private String registerAdress;


}

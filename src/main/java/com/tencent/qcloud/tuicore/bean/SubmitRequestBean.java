/*
 * Gathers buyer details and the ids of the orders for one submission through a single constructor;
 * with no accessors the fields keep their constructed values, and the order list is held by
 * reference.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.ArrayList;

public class SubmitRequestBean {

    private String buyerAddress;
    private String buyerLegalPerson;
    private String buyerLinkMan;
    private String buyerName;
    private String buyerPhone;
    private String buyerEmail;

    private ArrayList<String> orderIds;

    public SubmitRequestBean(String buyerAddress, String buyerLegalPerson, String buyerLinkMan, String buyerName, String buyerPhone, ArrayList<String> orderIds) {

        this.buyerAddress = buyerAddress;

        this.buyerLegalPerson = buyerLegalPerson;
        this.buyerLinkMan = buyerLinkMan;
        this.buyerName = buyerName;

        this.buyerPhone = buyerPhone;
        this.orderIds = orderIds;
    }
}

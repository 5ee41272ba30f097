/*
 * Request body pairing a contract id with a remark, both set only by the constructor.
 */
package com.tencent.qcloud.tuicore.bean;

public class ToFormalBean {
    private String  contractId;
    private String  remark;


    public ToFormalBean(String contractId,String remark){
        this.contractId=contractId;
        this.remark=remark;
    }
}

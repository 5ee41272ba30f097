/*
 * Holds one contract id, set by the constructor, with no accessor.
 */
package com.tencent.qcloud.tuicore.bean;

public class DowbloadBean {
    private String contractId;

    public DowbloadBean(String contractId) {
        this.contractId = contractId;
    }
}

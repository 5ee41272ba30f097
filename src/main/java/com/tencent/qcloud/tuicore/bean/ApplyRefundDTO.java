/*
 * Carries an invoiceId, a reason and a remark together; the constructor fills all three, and the
 * setters can replace any of them afterwards.
 */
package com.tencent.qcloud.tuicore.bean;

public class ApplyRefundDTO {
    private String invoiceId;
    private String reason;
    private String remark;

    /**
     * No null or empty check is made, so each argument is stored exactly as passed.
     */
    public ApplyRefundDTO(String invoiceId, String reason, String remark) {
        this.invoiceId = invoiceId;
        this.reason = reason;
        this.remark = remark;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

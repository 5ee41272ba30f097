/*
 * Wraps the reply to a multi-file upload: the usual code, message and success flag plus a list of
 * PublichUploadBean.DataBean entries, with plain getters and setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PublishArrayUploadBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until set, so check it before iterating.
     */
    private List<PublichUploadBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<PublichUploadBean.DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<PublichUploadBean.DataBean> data) {
        this.data = data;
    }


}

/*
 * Models a response to a group request: an envelope with code, message and success flag, and data
 * reporting an action status, error text, whether the group already existed, and the group id. All
 * members are plain getters and setters.
 */
package com.tencent.qcloud.tuicore.bean;

public class AddGroupQRBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * These two field names start with a capital letter, unlike the other fields, while their
         * getters and setters use the usual method naming.
         */
        private String ActionStatus;
        private String ErrorInfo;
        /**
         * existing is a primitive boolean, so it reads false when never set, while the envelope's
         * boxed success reads null.
         */
        private boolean existing;
        private String groupId;

        public String getActionStatus() {
            return ActionStatus;
        }

        public void setActionStatus(String ActionStatus) {
            this.ActionStatus = ActionStatus;
        }

        public String getErrorInfo() {
            return ErrorInfo;
        }

        public void setErrorInfo(String ErrorInfo) {
            this.ErrorInfo = ErrorInfo;
        }

        public boolean isExisting() {
            return existing;
        }

        public void setExisting(boolean existing) {
            this.existing = existing;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}

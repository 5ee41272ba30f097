/*
 * Combines a status response (code, msg, success, data) with a second list, imDynamicStatusDto.
 * Both lists hold DataBean items made of a friend or group id, a type and a dynamicFlag. The
 * constructor fills only imDynamicStatusDto. The response fields start as 0, null, false and null
 * and are written through their setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ImDynamicstatusBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;
    /**
     * This field has a getter but no setter, so after construction only reflection can replace it.
     */
    private List<DataBean> imDynamicStatusDto;

    public ImDynamicstatusBean(List<DataBean> imDynamicStatusDto) {
        this.imDynamicStatusDto = imDynamicStatusDto;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getImDynamicStatusDto() {
        return imDynamicStatusDto;
    }


    /**
     * This is a separate type from ImDynamicBean.DataBean even though the fields match. A list of
     * one cannot be assigned to a list of the other without copying each item.
     */
    public static class DataBean {

        private int dynamicFlag;
        private String friendOrGroupId;
        private int type;

        /**
         * Like its twin, it leaves dynamicFlag at 0 until setDynamicFlag is called.
         */
        public DataBean(String friendOrGroupId, int type) {
            this.friendOrGroupId = friendOrGroupId;
            this.type = type;
        }

        public int getDynamicFlag() {
            return dynamicFlag;
        }

        public String getFriendOrGroupId() {
            return friendOrGroupId;
        }

        public int getType() {
            return type;
        }

        public void setDynamicFlag(int dynamicFlag) {
            this.dynamicFlag = dynamicFlag;
        }

        public void setFriendOrGroupId(String friendOrGroupId) {
            this.friendOrGroupId = friendOrGroupId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

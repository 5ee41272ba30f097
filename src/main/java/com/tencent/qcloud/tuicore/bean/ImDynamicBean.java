/*
 * Wraps a list of DataBean items, each holding a friend or group id, an int type and an int
 * dynamicFlag. The list is given once to the constructor and read back through
 * getImDynamicStatusDto.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ImDynamicBean {

    private List<DataBean> dto;

    public ImDynamicBean(List<DataBean> dto) {
        this.dto = dto;
    }

    /**
     * Returns the very list passed to the constructor, so later changes made through either
     * reference show in both.
     */
    public List<DataBean> getImDynamicStatusDto() {
        return dto;
    }

    public static class DataBean {
        private int dynamicFlag;
        private String friendOrGroupId;
        private int type;

        /**
         * Sets only the id and the type. dynamicFlag stays 0 until setDynamicFlag is called.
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

/*
 * Reply of currentTenantList(jid). Data lists organisation entries, each with logo, names,
 * tenantId and type as parsed Strings, plus one boolean flag that callers can change.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UserFirmListBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String logo;
        private String shortName;
        private String tenantId;
        private String tenantLogo;
        private String tenantName;
        private String type;
        /**
         * isclick is the only field here with a setter, so it is the one value callers can change
         * after parsing, and it starts false. Its getter is named isIsclick because a JavaBean
         * boolean getter adds an is prefix to the field name.
         */
        private boolean isclick;

        public String getLogo() {
            return logo;
        }

        public String getShortName() {
            return shortName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantLogo() {
            return tenantLogo;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getType() {
            return type;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }
    }
}

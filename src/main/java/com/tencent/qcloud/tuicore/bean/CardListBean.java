/*
 * Wraps a code, a message and a list of person records. Each record pairs personal contact data
 * with a company id and logo, a tenant id and name, and an IM user id. Every field is a
 * getter-only String that no code here writes. None of the card beans' flags or module list appear
 * here.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class CardListBean {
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

    /**
     * Field names differ from the other card records (realName, postName, entEmail), so mapping
     * between them must be done field by field.
     */
    public static class DataBean {
        private String address;
        private String avatar;
        private String companyId;
        private String companyLogo;
        private String entEmail;
        private String imUserId;
        private String phone;
        private String postName;
        private String realName;
        private String tenantId;
        private String tenantName;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getEntEmail() {
            return entEmail;
        }

        public String getImUserId() {
            return imUserId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostName() {
            return postName;
        }

        public String getRealName() {
            return realName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }
    }
}

/*
 * Maps a response listing contacts. Each DataBean holds read-only account, company, tenant and
 * profile fields, plus two public fields, isclick and nickName, that other code can write
 * directly. isclick also has a getter and a setter, so it is a flag kept in the same object as the
 * received data. nickName has only a getter besides the public field.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GetFriendBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Null when the response omits it; the envelope has no setters, so callers only read it.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }



    public List<DataBean> getData() {
        return data;
    }



    public static class DataBean {
        /**
         * Starts false for every new entry and lives in the bean itself, so its value is lost
         * whenever the list is rebuilt from a fresh response.
         */
        public boolean isclick;
        /**
         * Public with a getter but no setter, so code writes it by direct assignment.
         */
        public String nickName;


        private String acronym;
        private String addSource;
        private String addWording;
        private String avatar;
        private String companyAddress;
        private String companyId;
        private String companyLogo;
        private String createDept;
        private String createTime;
        private String createUser;
        private String email;
        private String employeeName;
        private String groupName;
        private String id;
        private String imAccount;
        private String imUserFriendId;
        private String imUserId;
        /**
         * Boxed Boolean read through getActive rather than a getIsActive method; it can be null,
         * so using it in a condition without a check throws.
         */
        private Boolean isActive;
        /**
         * Text here, while GetAgreeBean keeps its isDeleted as an Integer, so compare it as a
         * string.
         */
        private String isDeleted;
        private String lableName;
        private String phone;
        private String postName;
        private String remark;
        /**
         * Boxed, so an entry without a value returns null from getSex.
         */
        private Integer sex;
        private String status;
        private String tenantId;
        private String tenantName;
        private String tenantShortName;
        private String type;
        private String updateTime;
        private String updateUser;
        private String userAccountId;


        public String getAcronym() {
            return acronym;
        }

        public Boolean getActive() {
            return isActive;
        }

        public String getAddSource() {
            return addSource;
        }

        public String getAddWording() {
            return addWording;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getEmail() {
            return email;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getImUserFriendId() {
            return imUserFriendId;
        }

        public String getImUserId() {
            return imUserId;
        }


        public String getIsDeleted() {
            return isDeleted;
        }

        public String getLableName() {
            return lableName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostName() {
            return postName;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        /**
         * The getter keeps the field's is prefix, giving isIsclick; code that calls isClick or
         * getIsclick finds no such method.
         */
        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }
    }

}

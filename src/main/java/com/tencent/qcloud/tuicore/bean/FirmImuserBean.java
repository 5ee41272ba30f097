/*
 * Wraps a code, a message, a success flag and a list of DataBean entries, each describing one user
 * with company, contact, chat-account, tenant and audit fields. The outer class and DataBean offer
 * getters only, apart from setIsFriend, so the other fields can be filled only by means that set
 * private fields directly. In DataBean, field declarations are spread between methods; Java
 * resolves fields regardless of where they are declared, so a getter may appear above the field it
 * reads.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FirmImuserBean {
    private Integer code;
    private String msg;
    private Boolean success;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a Boolean that is null when success was never set, so unboxing it directly throws
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * sex, isDeleted and isColleague are boxed Integers that can be null, while is_attention and
     * isFriend are strings, so each comparison must match that field's type.
     */
    public static class DataBean {
        /**
         * 用户id
         */
        private String id;
        /**
         * 公司ID
         */
        private String companyId;
        /**
         * 用户名称
         */
        private String name;
        /**
         * 用户唯一ID
         */
        private String imUserId;
        /**
         * 用户头像
         */
        private String avatar;
        /**
         * 用户电话
         */
        private String phone;
        /**
         * 性别
         */
        private Integer sex;
        /**
         * 邮箱
         */
        private String email;
        /**
         * 地址
         */
        private String address;
        /**
         * 备注
         */
        private String remark;
        /**
         * 是否删除
         */
        private Integer isDeleted;
        /**
         * 是否是同事
         */
        private Integer isColleague;
        private String is_attention;
        private String sdkAppId;
        /**
         * userSig and sdkAppId are plain strings held next to imUserId and imAccount, and this
         * type does not check that they belong together.
         */
        private String userSig;
        private String logo;
        private String imAccount;
        private String employeeName;

        /**
         * The getter and setter appear above the isFriend field they use, which Java allows.
         */
        public String getIsFriend() {
            return isFriend;
        }

        /**
         * The only setter in the class, so isFriend is the only field here that other code can
         * change through a method.
         */
        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        private String isFriend;

        /**
         * 微信小程序ID
         */
        private String appletId;

        public String getId() {
            return id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public String getImUserId() {
            return imUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsColleague() {
            return isColleague;
        }

        public String getAppletId() {
            return appletId;
        }

        public String getSdkAppId() {
            return sdkAppId;
        }

        public String getUserSig() {
            return userSig;
        }

        public String getLogo() {
            return logo;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        /**
         * realName, name and employeeName are three separate fields, and nothing here keeps them
         * in step.
         */
        private String realName;

        public String getRealName() {
            return realName;
        }

        /**
         * The getter keeps the field's underscore name, unlike the other getters.
         */
        public String getIs_attention() {
            return is_attention;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        private String userAccountId;
        private String postName;
        private String organizationName;

        public String getPostName() {
            return postName;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        //附加属性
        private String positionName;
        private String entId;
        private String tenantName;
        private String tenantShortName;
        private String tenantId;
        private String type;


        /**
         * Reads createDept, which is declared further down with the other audit fields.
         */
        public Integer getCreateDept() {
            return createDept;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getEntId() {
            return entId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getType() {
            return type;
        }
        /**
         * 创建用户
         */
        private Integer createUser;
        /**
         * 创建部门
         */
        private Integer createDept;
        /**
         * 创建时间
         */
        private String createTime;
        /**
         * 修改用户
         */
        private Integer updateUser;
        /**
         * 修改时间
         */
        private String updateTime;
        /**
         * 业务状态
         */
        private Integer status;

        public Integer getCreateUser() {
            return createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getUpdateUser() {
            return updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getStatus() {
            return status;
        }
    }
}

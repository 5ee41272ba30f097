/*
 * Holds a response envelope whose data part is a list of follow groups, each with its own nested
 * list of followed company entries. Alongside the status triple, the outer class has a public
 * groupid set that is written through a setter or directly and has no getter. Each group also
 * carries two separate boolean flags, isClick and isclick, which are different fields with
 * different accessors. Collections are stored and returned by reference, so changes made by one
 * caller are shared.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;
import java.util.List;

public class FollowListBean {

    /**
     * code : 0
     * msg : 操作成功
     * success : true
     */

    private Integer code;
    private String msg;
    /**
     * Null when unset, and code above is likewise boxed. Compare with Boolean.TRUE and check code
     * for null to avoid a NullPointerException from unboxing.
     */
    private Boolean success;
    /**
     * Holds one DataBean per group. The list may be null when nothing was set.
     */
    private List<DataBean> data;
    /**
     * Public and written only through setGroupid or direct access. It starts null, so callers must
     * assign a set before adding to it. Being a HashSet, it keeps each string once, so adding a
     * duplicate ID has no effect.
     */
    public HashSet<String>groupid;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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

    public List<DataBean> getData() {

        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setGroupid(HashSet<String> groupid) {
        this.groupid = groupid;
    }

    /**
     * One follow group, made up of identity and audit fields, the followed companies in
     * entFollowVo, and two independent boolean flags.
     */
    public static class DataBean {

        private String createDept;
        private String createTime;
        private String createUser;
        /**
         * May be null or empty for a group with no followed entries. getEntFollowVo returns this
         * same list.
         */
        private List<EntFollowVoBean> entFollowVo;
        private String groupName;
        private String id;
        private String imUserId;
        /**
         * Integer flags such as isDeleted and status are passed through unchanged and may be null.
         */
        private Integer isDeleted;
        private Integer status;
        private String tenantId;
        private String updateTime;
        private String updateUser;
        /**
         * Read and written by isClick and setClick. It defaults to false and is independent of
         * isclick below.
         */
        private boolean isClick;
        /**
         * Public, read by isIsclick and written by setIsclick or directly. Setting one of the two
         * click flags never changes the other, so code must use the same pair consistently.
         */
        public boolean isclick;


        public String getCreateDept() {
            return createDept;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public List<EntFollowVoBean> getEntFollowVo() {
            return entFollowVo;
        }

        public void setEntFollowVo(List<EntFollowVoBean> entFollowVo) {
            this.entFollowVo = entFollowVo;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public boolean isClick() {
            return isClick;
        }

        /**
         * The parameter is named click, so the unqualified name isClick here refers to the field
         * and the assignment stores into it.
         */
        public void setClick(boolean click) {
            isClick = click;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        /**
         * One followed company inside a group. It shares most field names with
         * FirmListItemBean.DataBean but is a separate type, so neither can be passed where the
         * other is expected.
         */
        public static class EntFollowVoBean {

            private String companyId;
            private String companyName;
            private String createTime;
            /**
             * Integer that may be null. Compare it with a boxed value, or check for null before
             * unboxing.
             */
            private Integer isTenant;
            private String legalEntityName;
            private String logoPath;
            private String regStatusCode;
            private String regStatusName;
            private String tenantId;
            private String tenantName;
            private String tenantShortName;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getIsTenant() {
                return isTenant;
            }

            public void setIsTenant(Integer isTenant) {
                this.isTenant = isTenant;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public String getRegStatusCode() {
                return regStatusCode;
            }

            public void setRegStatusCode(String regStatusCode) {
                this.regStatusCode = regStatusCode;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getTenantName() {
                return tenantName;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public String getTenantShortName() {
                return tenantShortName;
            }

            public void setTenantShortName(String tenantShortName) {
                this.tenantShortName = tenantShortName;
            }
        }
    }
}

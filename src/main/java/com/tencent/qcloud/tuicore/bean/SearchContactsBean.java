/*
 * Holds a contact search result: boxed status fields and a page object with paging counters, an
 * order list and a list of contact records. The top two levels expose getters only, so no method
 * in these classes assigns their values; records add setters for isFriend and status only. Boxed
 * Integer and Boolean fields can be null, and unboxing a null into int or boolean throws
 * NullPointerException.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SearchContactsBean {

    /**
     * Boxed, so a missing code is null rather than 0; compare with equals or check for null before
     * unboxing.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Can be null: Boolean.TRUE.equals(getSuccess()) treats null as false without throwing, while
     * if (getSuccess()) would throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Page object: current, pages, size and total are all nullable Integers, and nothing checks
     * that the number of records matches size.
     */
    public static class DataBean {

        private String countId;
        private Integer current;
        private Boolean hitCount;
        private Integer maxLimit;
        private Boolean optimizeCountSql;
        private Integer pages;
        private Boolean searchCount;
        private Integer size;
        private Integer total;
        /**
         * The element type is unspecified, so items come back as Object.
         */
        private List<?> orders;
        private List<RecordsBean> records;

        public String getCountId() {
            return countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public Boolean getHitCount() {
            return hitCount;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public Integer getPages() {
            return pages;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Null if absent, so check before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One contact. Ids and flags mix types: createDept, createUser, isDeleted, sex and status
         * are Integer, while most ids and isFriend are String.
         */
        public static class RecordsBean {
            /**
             * isFriend is text, so it is tested by string comparison, and this setter stores any
             * value, null included.
             */
            public void setIsFriend(String isFriend) {
                this.isFriend = isFriend;
            }

            public Integer getStatus() {
                return status;
            }

            /**
             * status is one of only two fields a caller can change here; null is allowed, and
             * unboxing it later throws.
             */
            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * Dates and times are kept as text, so parsing is left to the caller.
             */
            private String activeDate;
            private String address;
            private String avatar;
            private String cardTenantId;
            private String cardUserId;
            private String companyId;
            private String companyLogo;
            private Integer createDept;
            private String createTime;
            private Integer createUser;
            private String email;
            private String id;
            private String imAccount;
            private String imUserId;
            private Integer isDeleted;
            private String isFriend;
            private String phone;
            private String postId;
            private Integer status;
            private String postName;
            private String realName;
            private String remark;
            private Integer sex;
            private String tenantName;
            private String updateTime;
            private Integer updateUser;
            private String userId;

            public String getActiveDate() {
                return activeDate;
            }

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCardTenantId() {
                return cardTenantId;
            }

            public String getCardUserId() {
                return cardUserId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public Integer getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getCreateUser() {
                return createUser;
            }

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getImAccount() {
                return imAccount;
            }

            public String getImUserId() {
                return imUserId;
            }

            /**
             * Nullable Integer; unbox only after a null check.
             */
            public Integer getIsDeleted() {
                return isDeleted;
            }

            public String getIsFriend() {
                return isFriend;
            }

            public String getPhone() {
                return phone;
            }

            public String getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }

            public String getRealName() {
                return realName;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * Nullable Integer, so null and 0 are distinct answers.
             */
            public Integer getSex() {
                return sex;
            }



            public String getTenantName() {
                return tenantName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getUpdateUser() {
                return updateUser;
            }

            /**
             * Returned raw and may be null; it is a separate field from id and imUserId.
             */
            public String getUserId() {
                return userId;
            }
        }
    }
}

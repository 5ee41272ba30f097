/*
 * Models a response listing purchasable plans: code, message and success flag wrap a list of
 * DataBean plans, each with account-number limits, availability flags, tenant type and a list of
 * GoodsVOListBean options. Each option holds its own price, daily price, period length and unit,
 * recommendation flag and an isclick flag. Wrapper-typed fields stay null when unset, so unboxing
 * one without a null check throws NullPointerException. Data nests one way, from the outer list to
 * plans to their options, with no checks across levels.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MemberPayBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * getData returns this list itself, so changing it through the getter changes the bean; it may
     * be null.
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so a plan can be created without an outer MemberPayBean.
     */
    public static class DataBean {

        /**
         * A String here, while the outer response code is an Integer, so the two cannot be
         * compared directly.
         */
        private String code;
        private String createDept;
        private String createTime;
        private String createUser;
        private String description;
        private String id;
        private Integer isBuyAccount;//是否购买多账号用户  0否，1是
        private Integer isDeleted;
        private Integer isShow;//是否显示  0否，1是
        /**
         * minAccountNum and maxAccountNum are stored as given; nothing keeps min at or below max,
         * and either may be null.
         */
        private Integer maxAccountNum;
        private Integer minAccountNum;
        private String name;
        /**
         * Unlike the other fields of this class, productId has a getter but no setter.
         */
        private String productId;
        private String remark;
        private Integer status;//是否可用  0：不可用 1：可用
        private Integer suitableTenantType;//适用于租户类型  1组织 2个人
        private String updateTime;
        private String updateUser;
        /**
         * May be null or empty; getGoodsVOList returns this same list reference.
         */
        private List<GoodsVOListBean> goodsVOList;

        public String getCode() {
            return code;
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

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw Integer, so a null check is needed before comparing it to 0 or 1 as an
         * int.
         */
        public Integer getIsBuyAccount() {
            return isBuyAccount;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsShow() {
            return isShow;
        }

        public Integer getMaxAccountNum() {
            return maxAccountNum;
        }

        public Integer getMinAccountNum() {
            return minAccountNum;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getSuitableTenantType() {
            return suitableTenantType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public List<GoodsVOListBean> getGoodsVOList() {
            return goodsVOList;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsBuyAccount(Integer isBuyAccount) {
            this.isBuyAccount = isBuyAccount;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public void setMaxAccountNum(Integer maxAccountNum) {
            this.maxAccountNum = maxAccountNum;
        }

        public void setMinAccountNum(Integer minAccountNum) {
            this.minAccountNum = minAccountNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setSuitableTenantType(Integer suitableTenantType) {
            this.suitableTenantType = suitableTenantType;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setGoodsVOList(List<GoodsVOListBean> goodsVOList) {
            this.goodsVOList = goodsVOList;
        }

        /**
         * A static nested class holding one purchasable option of a plan; it can be created on its
         * own.
         */
        public static class GoodsVOListBean {

            private String createDept;
            private String createTime;
            private String createUser;
            /**
             * dailyPrice is a Double while price is a String, so comparing or adding them needs
             * price parsed first; a null dailyPrice throws when unboxed.
             */
            private Double dailyPrice;
            private String goodsTime;
            private String id;
            private Integer isDeleted;
            private Integer isRecommend;
            /**
             * A primitive boolean, so it reads false until setIsclick(true) is called, and it is
             * the only field in this class that cannot be null.
             */
            private boolean isclick;
            private Long mealId;
            private String name;
            /**
             * periodLength and periodUnit are separate Integers; this class never combines them
             * into one duration.
             */
            private Integer periodLength;
            private Integer periodUnit;
            private String price;
            private String remark;
            private Integer status;
            private String updateTime;
            private String updateUser;

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public Double getDailyPrice() {
                return dailyPrice;
            }

            public String getGoodsTime() {
                return goodsTime;
            }

            public String getId() {
                return id;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public Integer getIsRecommend() {
                return isRecommend;
            }

            /**
             * Named isIsclick to pair with setIsclick in JavaBean getter form for a boolean field.
             */
            public boolean isIsclick() {
                return isclick;
            }

            public Long getMealId() {
                return mealId;
            }

            public String getName() {
                return name;
            }

            public Integer getPeriodLength() {
                return periodLength;
            }

            public Integer getPeriodUnit() {
                return periodUnit;
            }

            public String getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public Integer getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDailyPrice(Double dailyPrice) {
                this.dailyPrice = dailyPrice;
            }

            public void setGoodsTime(String goodsTime) {
                this.goodsTime = goodsTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsRecommend(Integer isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public void setMealId(Long mealId) {
                this.mealId = mealId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPeriodLength(Integer periodLength) {
                this.periodLength = periodLength;
            }

            public void setPeriodUnit(Integer periodUnit) {
                this.periodUnit = periodUnit;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}

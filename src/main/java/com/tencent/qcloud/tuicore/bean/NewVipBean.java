/*
 * Holds a list of service packages: a status wrapper of code, msg and success around DataBean
 * entries, each a service name with a list of package rows. Each row carries a base account count,
 * a base price and its display text, an amount per day, an ID, and a duration with its type.
 * Getters return and setters overwrite the stored fields as they are, with no checks or
 * conversions.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class NewVipBean {

    private int code;
    private String msg;
    /**
     * Primitive fields: unset, code reads 0 and success reads false.
     */
    private boolean success;
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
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

    /**
     * data and each vipPrincingPackageInfoList stay null until set; getters return the stored list
     * itself, not a copy, so edits through it change this bean.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    public static class DataBean {

        private String serviceName;
        private List<VipPrincingPackageInfoListBean> vipPrincingPackageInfoList;


        public String getServiceName() {
            return serviceName;
        }



        public List<VipPrincingPackageInfoListBean> getVipPrincingPackageInfoList() {
            return vipPrincingPackageInfoList;
        }


        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }



        public void setVipPrincingPackageInfoList(List<VipPrincingPackageInfoListBean> vipPrincingPackageInfoList) {
            this.vipPrincingPackageInfoList = vipPrincingPackageInfoList;
        }

        public static class VipPrincingPackageInfoListBean {

            /**
             * baseAcctCnt is an int, so it is never null and reads 0 when unset.
             */
            private int baseAcctCnt;
            private String amountPerDay;
            /**
             * basePrice and basePriceDisplay are independent Strings; nothing here derives the
             * display text from the price, so both must be set.
             */
            private String basePrice;
            private String basePriceDisplay;
            public String getAmountPerDay() {
                return amountPerDay;
            }

            public int getBaseAcctCnt() {
                return baseAcctCnt;
            }

            public void setBaseAcctCnt(int baseAcctCnt) {
                this.baseAcctCnt = baseAcctCnt;
            }

            public String getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public String getBasePriceDisplay() {
                return basePriceDisplay;
            }

            public void setBasePriceDisplay(String basePriceDisplay) {
                this.basePriceDisplay = basePriceDisplay;
            }

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAmountPerDay(String amountPerDay) {
                this.amountPerDay = amountPerDay;
            }

            public int getVersionDuration() {
                return versionDuration;
            }

            public void setVersionDuration(int versionDuration) {
                this.versionDuration = versionDuration;
            }

            public int getVersionDurationType() {
                return versionDurationType;
            }

            public void setVersionDurationType(int versionDurationType) {
                this.versionDurationType = versionDurationType;
            }

            /**
             * Primitive ints: an unset duration and an unset type both read 0, not 1.
             */
            private int versionDuration;
            private int versionDurationType;//1代表年
        }
    }
}

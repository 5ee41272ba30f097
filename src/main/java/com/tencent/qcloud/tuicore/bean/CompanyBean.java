/*
 * Holds a reply whose data wraps a companyInfo object with one string of service and product tags.
 * The envelope has getters only, while the two inner levels also have setters; reaching the tags
 * takes getData().getCompanyInfo().getServiceAndProductTags(), and any step may be null.
 */
package com.tencent.qcloud.tuicore.bean;

public class CompanyBean {

    /**
     * data : {"companyInfo":{"serviceAndProductTags":"钢材,Q235,Q510,Q550,金融服务"}}
     * msg : 请求成功
     * code : 1
     * success : true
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

    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * companyInfo : {"serviceAndProductTags":"钢材,Q235,Q510,Q550,金融服务"}
         */

        private CompanyInfoBean companyInfo;

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }

        public static class CompanyInfoBean {
            /**
             * serviceAndProductTags : 钢材,Q235,Q510,Q550,金融服务
             */

            private String serviceAndProductTags;

            public String getServiceAndProductTags() {
                return serviceAndProductTags;
            }

            public void setServiceAndProductTags(String serviceAndProductTags) {
                this.serviceAndProductTags = serviceAndProductTags;
            }
        }
    }
}

/*
 * Holds a product name with its list of attachment beans, through plain getters and setters. It
 * also declares an inner CardhonorContentBean with ossAddr, status, uid and urlAddr strings, whose
 * status starts as "success". toString renders the name and list as a double-quoted text form.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SaveCardProductContentBean {

    public SaveCardProductContentBean(String productName, List<CardContentDataBean> attachList) {
        this.productName = productName;
        this.attachList = attachList;
    }

    public List<CardContentDataBean> getAttachList() {
        return attachList;
    }

    public String getProductName() {
        return productName;
    }

    public void setAttachList(List<CardContentDataBean> attachList) {
        this.attachList = attachList;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    private String productName;
    private List<CardContentDataBean> attachList;



    public class CardhonorContentBean {

        /**
         * ossAddr : string
         * status : string
         * uid : 1
         * urlAddr : string
         */

        private String ossAddr;
        private String status = "success";
        private String uid;
        private String urlAddr;

        /**
         * Private and belonging to an inner class, so only code inside SaveCardProductContentBean
         * can call it, and only with an enclosing instance.
         */
        private CardhonorContentBean() {
        }

        public String getOssAddr() {
            return ossAddr;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUrlAddr() {
            return urlAddr;
        }

        public void setOssAddr(String ossAddr) {
            this.ossAddr = ossAddr;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrlAddr(String urlAddr) {
            this.urlAddr = urlAddr;
        }
    }

    @Override
    public String toString() {
        // Builds the text with single quotes and then turns every ' into ", so any apostrophe
        // inside productName or the list's own text also becomes ". For example, productName A
        // with an empty list gives {"productName"="A", "attachList"="[]"}, and a null list gives
        // "attachList"="null".
        return ("{\"productName\"='" + productName + "', \"attachList\"='" + attachList + "'}").replace('\'','"');
    }
}

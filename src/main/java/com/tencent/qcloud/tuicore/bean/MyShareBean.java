/*
 * Holds a code, a message and a page of share records with a total. Each record keeps id,
 * effectiveTime and isEncryption as ints but totalCompanyCnt, totalNodeCnt and viewNum as Strings,
 * so the latter must be parsed before comparing or adding them. Every field is read-only through
 * getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyShareBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<Records> records;
        /**
         * Count of all records, separate from the size of the records list in this page.
         */
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class Records {
            private String accessKey;
            private String appLogoPath;
            /**
             * An int here, while the Records class in MyRecordDownBean keeps a field of the same
             * name as a String; its unit is not stated.
             */
            private int effectiveTime;
            private String expireStatus;
            private int id;
            private String induchainId;
            private String induchainName;
            /**
             * An int flag that is 0 when unset; this class gives its other values no meaning.
             */
            private int isEncryption;
            private String shareId;
            private String shareTime;
            private String totalCompanyCnt;
            private String totalNodeCnt;
            private String viewNum;

            public String getAccessKey() {
                return accessKey;
            }

            public String getAppLogoPath() {
                return appLogoPath;
            }

            public int getEffectiveTime() {
                return effectiveTime;
            }

            public String getExpireStatus() {
                return expireStatus;
            }

            public int getId() {
                return id;
            }

            public String getInduchainId() {
                return induchainId;
            }

            public String getInduchainName() {
                return induchainName;
            }

            public int getIsEncryption() {
                return isEncryption;
            }

            public String getShareId() {
                return shareId;
            }

            public String getShareTime() {
                return shareTime;
            }

            public String getTotalCompanyCnt() {
                return totalCompanyCnt;
            }

            public String getTotalNodeCnt() {
                return totalNodeCnt;
            }

            public String getViewNum() {
                return viewNum;
            }
        }
    }
}

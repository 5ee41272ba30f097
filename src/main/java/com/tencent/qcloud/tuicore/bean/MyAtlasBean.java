/*
 * Read-only holder for a list of Records with a total count, alongside code and msg; each record
 * carries an id, a name, a logo path, two timestamps and two count fields. With no setters, unset
 * fields read 0 or null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyAtlasBean {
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
         * total is an int kept apart from records; nothing checks it against records.size().
         */
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class Records {
            private String appLogoPath;
            private String createTime;
            private String id;
            private String name;
            /**
             * totalCompanyCnt and totalNodeCnt are Strings, not numbers, so they need parsing
             * before arithmetic and may be null.
             */
            private String totalCompanyCnt;
            private String totalNodeCnt;
            private String updateTime;

            public String getAppLogoPath() {
                return appLogoPath;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTotalCompanyCnt() {
                return totalCompanyCnt;
            }

            public String getTotalNodeCnt() {
                return totalNodeCnt;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}

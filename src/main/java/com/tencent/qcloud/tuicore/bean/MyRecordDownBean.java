/*
 * Holds a code, a message and a page of records with a total count; each record has an id, two
 * times, a name, a file size, an int status and a type name.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyRecordDownBean {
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
         * total is its own field and can differ from records.size(), for example a total of 40
         * alongside a list of 10.
         */
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class Records {
            private String createTime;
            private String effectiveTime;
            private String entName;
            /**
             * The size and both times are Strings, so any arithmetic or date handling needs the
             * caller to parse them.
             */
            private String fileSize;
            private String id;
            private int status;
            private String typeName;

            public String getCreateTime() {
                return createTime;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getEntName() {
                return entName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}

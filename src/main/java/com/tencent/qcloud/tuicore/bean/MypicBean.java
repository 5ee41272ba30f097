/*
 * Holds a code, a message and a list of file records, each with an id, two links, an original
 * name, a size and a checked flag. Records are Serializable, so they can be passed whole where
 * Java serialization is used, and they can also be built by hand through the four-argument
 * constructor.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class MypicBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Only this inner class is Serializable; the outer bean and DataBean are not.
         */
        public static class RecordsBean implements Serializable {
            private int attachSize;
            private String id;
            private String link;
            private String originalName;
            private String ossLink;
            /**
             * Selection state and the only field with a setter.
             */
            private boolean checked;

            public RecordsBean() {
            }

            /**
             * Leaves id null and checked false; the argument order is name, link, ossLink, size,
             * which differs from the field order.
             */
            public RecordsBean(String originalName, String link, String ossLink, int attachSize) {
                this.originalName = originalName;
                this.link = link;
                this.ossLink = ossLink;
                this.attachSize = attachSize;
            }

            public int getAttachSize() {
                return attachSize;
            }

            public String getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getOriginalName() {
                return originalName;
            }

            public String getOssLink() {
                return ossLink;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

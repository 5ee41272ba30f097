/*
 * Read-only holder for a paged list of person entries, shaped like FollowCompanyBean but with
 * account, avatar and nickName in each record. code, msg and success sit beside a data object
 * carrying pages, total and records; with no setters, each field stays at its Java default unless
 * set from outside.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FollowIndividualBean {
    private int code;
    private DataDTO data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        private int pages;
        /**
         * getRecords hands out this same list object, not a copy, so edits made through it show up
         * here.
         */
        private List<RecordsDTO> records;
        private int total;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsDTO {
            private String id;
            private String account;
            private String avatar;
            private String createTime;
            private String nickName;

            public String getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}

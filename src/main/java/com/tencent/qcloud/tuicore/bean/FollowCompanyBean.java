/*
 * Read-only holder for a paged company list: code, msg and a success flag wrap a data object with
 * pages, total and a records list of company entries. All fields are private with no setters or
 * constructors, so they stay 0, false or null unless written from outside by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FollowCompanyBean {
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
        /**
         * pages and total are stored as given; nothing here checks that records.size() fits within
         * total or that total agrees with pages.
         */
        private int pages;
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
            private String companyName;
            /**
             * The dates and registeredCapital are kept as raw strings; no parsing or formatting
             * happens in this class.
             */
            private String createTime;
            private String legalPerson;
            private String logo;
            private String registeredCapital;
            private String registeredDate;

            public String getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getLogo() {
                return logo;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getRegisteredDate() {
                return registeredDate;
            }
        }
    }
}

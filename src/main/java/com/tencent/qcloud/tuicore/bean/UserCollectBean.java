/*
 * Holds a paged response: code, msg and success wrap a DataBean page, and DataBean carries the
 * paging counters and a list of RecordsBean entries. Every field uses a boxed or reference type
 * and there are only getters. Values can therefore arrive only through reflection, such as a JSON
 * mapper, and any field missing from the input reads back as null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UserCollectBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    /**
     * Boxed Integer, so null is possible; unboxing it into an int throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns Boolean, not boolean; using it directly in an if throws NullPointerException when
     * the flag was absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * The paging counters sit beside the records list, and nothing here checks that they agree;
     * for example, records may hold fewer entries than size.
     */
    public static class DataBean {

        private String countId;
        private Integer current;
        private Boolean hitCount;
        private Integer maxLimit;
        private Boolean optimizeCountSql;
        /**
         * The element type is left open, so readers must cast the entries.
         */
        private List<?> orders;
        private Integer pages;
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        public String getCountId() {
            return countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public Boolean getHitCount() {
            return hitCount;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public Integer getPages() {
            return pages;
        }

        /**
         * Null if the input had no records field; check before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        /**
         * One listed entry. Its isDeleted and status are Integers, so compare them with equals, or
         * unbox only after a null check.
         */
        public static class RecordsBean {

            private String createDept;
            private String createTime;
            private String createUser;
            private String createUserName;
            private String desc;
            private String id;
            private String industryCode;
            private Integer isDeleted;
            private String logoVideo;
            private String name;
            private Integer status;
            private String tenantId;
            /**
             * Both counters are boxed Integers and can be null rather than 0.
             */
            private Integer totalCompanyCnt;
            private Integer totalNodeCnt;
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

            public String getCreateUserName() {
                return createUserName;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public String getIndustryCode() {
                return industryCode;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public String getLogoVideo() {
                return logoVideo;
            }

            public String getName() {
                return name;
            }

            public Integer getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            public Integer getTotalCompanyCnt() {
                return totalCompanyCnt;
            }

            public Integer getTotalNodeCnt() {
                return totalNodeCnt;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }
        }
    }
}

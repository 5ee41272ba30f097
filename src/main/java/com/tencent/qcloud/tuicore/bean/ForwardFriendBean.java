/*
 * Holds a response envelope for a paged list of forward targets. The data part carries paging
 * counters and a list of records, and each record holds a row type plus a list of user or group
 * cards. The innermost card class mixes fields that come from the response with local display
 * fields: displayName, icon and userOrGroupId. Its only constructor takes a title and an Android
 * Drawable. Every level has plain getters and setters that store and return references without
 * copying.
 */
package com.tencent.qcloud.tuicore.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class ForwardFriendBean {

    /**
     * code : 0
     * msg : 操作成功
     * success : true
     */

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;


    /**
     * Returns the boxed code, which is null when it was never set.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the boxed Boolean. An if statement on the result unboxes it and throws when success
     * was never set.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Paging wrapper in which current, pages, size and total are stored as given, with nothing
     * here computing one from another.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are typed Object, so callers must check the runtime type before
         * casting.
         */
        private Object countId;
        private Integer current;
        private Object maxLimit;
        private Boolean optimizeCountSql;
        private Integer pages;
        private Boolean searchCount;
        private Integer size;
        private Integer total;
        /**
         * Wildcard list, so its elements can only be read as Object.
         */
        private List<?> orders;
        /**
         * The page's rows. The list may be null, and the getter returns the stored list itself.
         */
        private List<RecordsBean> records;


        public Object getCountId() {
            return countId;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public Boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public Boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Stored as given, so code that picks a row layout from it must handle null.
             */
            private Integer mixedRowType;
            private List<ForwardUserCardVOListBean> forwardUserCardVOList;


            public Integer getMixedRowType() {
                return mixedRowType;
            }

            public void setMixedRowType(Integer mixedRowType) {
                this.mixedRowType = mixedRowType;
            }

            public List<ForwardUserCardVOListBean> getForwardUserCardVOList() {
                return forwardUserCardVOList;
            }

            public void setForwardUserCardVOList(List<ForwardUserCardVOListBean> forwardUserCardVOList) {
                this.forwardUserCardVOList = forwardUserCardVOList;
            }

            public static class ForwardUserCardVOListBean {

                private String avatar;
                private String groupMemberNum;
                /**
                 * Primitive boolean defaulting to false. isFlow and setFlow read and write it.
                 */
                private boolean isFlow;
                private String nickName;
                private String orgName;
                private String remark;
                /**
                 * Boxed and may be null. Unboxing it for a switch or comparison throws in that
                 * case.
                 */
                private Integer userCardType;

                /**
                 * Local display fields, set by the constructor or setters and kept separate from
                 * nickName, remark and the other response fields.
                 */
                private String displayName;
                private Drawable icon;
                private String userOrGroupId;

                /**
                 * The only constructor, so creating a card always needs a title and a Drawable,
                 * which may be null. The title goes to displayName, and the response fields stay
                 * at their defaults: null, or false for isFlow.
                 */
                public ForwardUserCardVOListBean(String shareTitle, Drawable icon) {
                    this.displayName = shareTitle;
                    this.icon = icon;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getGroupMemberNum() {
                    return groupMemberNum;
                }

                public void setGroupMemberNum(String groupMemberNum) {
                    this.groupMemberNum = groupMemberNum;
                }

                public boolean isFlow() {
                    return isFlow;
                }

                public void setFlow(boolean flow) {
                    this.isFlow = flow;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public Integer getUserCardType() {
                    return userCardType;
                }

                public void setUserCardType(Integer userCardType) {
                    this.userCardType = userCardType;
                }

                public String getDisplayName() {
                    // Maps null to an empty string so callers can concatenate or display the
                    // result without a null check. An explicitly empty title is returned as is.
                    if (displayName == null) {
                        return "";
                    }
                    return displayName;
                }

                /**
                 * May be null, since the constructor stores whatever Drawable it receives.
                 */
                public Drawable getIcon() {
                    return icon;
                }

                /**
                 * Null until setUserOrGroupId is called, because nothing else assigns it.
                 */
                public String getUserOrGroupId() {
                    return userOrGroupId;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setUserOrGroupId(String userOrGroupId) {
                    this.userOrGroupId = userOrGroupId;
                }
            }
        }
    }
}

/*
 * Holds a paged person-search response: an outer envelope with a numeric code, a message and a
 * success flag wraps a DataBean page, whose records list carries one RecordsBean per person found.
 * All three levels are plain field holders with getters and setters and no logic, so nothing is
 * validated or derived. All three classes implement Serializable, so a whole response can go
 * through Java serialization together.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class SearchPersonBean implements Serializable {

    /**
     * Primitive fields default to 0 and false when never set, so an unset code reads as 0 and an
     * unset success as false, the same as if those values had been assigned.
     */
    private int code;
    /**
     * Null until setData is called; callers reading getData().getRecords() must expect a null at
     * either step.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The page values current, pages, size and total are stored as given; nothing here checks
     * that, for example, records holds at most size entries or that pages agrees with total.
     */
    public static class DataBean implements Serializable {

        /**
         * countId and maxLimit are typed Object, so they hold whatever value is assigned and
         * callers must check the runtime type before use.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * orders is a wildcard list: elements come back as Object, and setOrders accepts a list of
         * any element type.
         */
        private List<?> orders;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * records stays null until set, so an empty list and a missing list are different cases
         * for callers.
         */
        private List<RecordsBean> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One person in the results. The int relation fields (isAttention, isBeingAttentioned,
         * isColleague, isFriend, friendsRelationType, sex) default to 0 when never set, and this
         * class does not define what their values mean.
         */
        public static class RecordsBean implements Serializable {

            private String avatar;
            private String companyId;
            private String companyName;
            /**
             * createTime is a primitive long, but its getter hands it out through an Object return
             * type.
             */
            private long createTime;
            private String friendRemark;
            private String friendSource;
            private int friendsRelationType;
            private String imAccount;
            private int isAttention;
            private int isBeingAttentioned;
            private int isColleague;
            private int isFriend;
            private String nickName;
            private String post;
            private int sex;
            private String userId;
            private String userName;
            private String vcardId;
            /**
             * isclick defaults to false; its getter is isIsclick and its setter setIsclick.
             */
            private boolean isclick;

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            /**
             * Returns the long field autoboxed to a Long; callers must cast or unbox it, while the
             * matching setter takes a plain long.
             */
            public Object getCreateTime() {
                return createTime;
            }

            /**
             * Declared to return Object even though the field is a String, so callers cast back to
             * String; the setter takes a String.
             */
            public Object getFriendRemark() {
                return friendRemark;
            }

            /**
             * Same as getFriendRemark: the String field is returned through an Object type.
             */
            public Object getFriendSource() {
                return friendSource;
            }

            public int getFriendsRelationType() {
                return friendsRelationType;
            }

            public String getImAccount() {
                return imAccount;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public int getIsBeingAttentioned() {
                return isBeingAttentioned;
            }

            public int getIsColleague() {
                return isColleague;
            }

            public int getIsFriend() {
                return isFriend;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPost() {
                return post;
            }

            public int getSex() {
                return sex;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVcardId() {
                return vcardId;
            }

            public boolean isIsclick() {
                return isclick;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public void setFriendSource(String friendSource) {
                this.friendSource = friendSource;
            }

            public void setFriendsRelationType(int friendsRelationType) {
                this.friendsRelationType = friendsRelationType;
            }

            public void setImAccount(String imAccount) {
                this.imAccount = imAccount;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public void setIsBeingAttentioned(int isBeingAttentioned) {
                this.isBeingAttentioned = isBeingAttentioned;
            }

            public void setIsColleague(int isColleague) {
                this.isColleague = isColleague;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVcardId(String vcardId) {
                this.vcardId = vcardId;
            }
        }
    }
}

/*
 * Models a paged list response. The outer object wraps a numeric code, a message and a success
 * flag around a DataBean, and DataBean's records list holds one RecordsBean per item. The paging
 * counters in DataBean (current, pages, size, total) are stored exactly as set, and nothing here
 * checks them against the length of records. RecordsBean is the only type here that can be written
 * to an Android Parcel, so it is the only one that can be put in an Intent or Bundle by itself.
 * Its writeToParcel and readFromParcel must handle the same fields in the same order, or every
 * later field is read into the wrong slot.
 */
package com.tencent.qcloud.tuicore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DynamicPageBean implements Serializable {


    /**
     * code is a primitive int and defaults to 0 when never set, so a stored 0 looks the same as a
     * missing value.
     */
    private int code;
    /**
     * getData returns null until setData is called, so read records only after a null check.
     */
    private DataBean data;
    private String msg;
    /**
     * success is a primitive boolean, so it reads false when never set rather than null.
     */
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

    public static class DataBean {

        /**
         * countId and maxLimit are typed as plain Object, so the stored value keeps its runtime
         * type and readers must check or cast it before use.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * The wildcard type means elements read through getOrders come back as Object, and nothing
         * but null can be added through that list.
         */
        private List<?> orders;
        private int pages;
        /**
         * getRecords hands back this same list object, so changes made through it change this
         * bean, and it is null until set.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        /**
         * current, pages, size and total are primitive ints that default to 0, so an unset bean
         * reads as page 0 of 0 with no items.
         */
        private int total;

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
         * Flattens one record into a Parcel as a fixed sequence of 25 strings and one int, with
         * isSys placed between typeSource and publisher.
         */
        public static class RecordsBean implements Parcelable {

            private String id;
            private String createUser;
            private String createDept;
            private String createTime;
            private String updateUser;
            private String updateTime;
            private String status;
            private String isDeleted;
            private String newsId;
            private String publishDt;
            private String webSource;
            private String title;
            private String companyName;
            private String logoPath;
            private String dynamicTypeName;
            private String dynamicTypeCode;
            private String operateTime;
            private String companyId;
            private String dynamicId;
            private String markId;
            private String content;
            private String initSource;
            private String typeSource;
            /**
             * isSys is the only int field here; it is written with writeInt and read with readInt,
             * so changing its type means changing both calls together.
             */
            private int isSys;
            private String publisher;
            private String url;

            /**
             * Returns the String field under the declared type Object, as getCreateUser,
             * getCreateDept, getCreateTime, getUpdateUser, getStatus, getIsDeleted and
             * getTypeSource also do, so callers need a cast or toString to use the value as text.
             */
            public Object getId() {
                return id;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public Object getCreateDept() {
                return createDept;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Object getStatus() {
                return status;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getPublishDt() {
                return publishDt;
            }

            public String getWebSource() {
                return webSource;
            }

            public String getTitle() {
                return title;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getDynamicTypeName() {
                return dynamicTypeName;
            }

            public String getDynamicTypeCode() {
                return dynamicTypeCode;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public String getMarkId() {
                return markId;
            }

            public String getContent() {
                return content;
            }

            public Object getTypeSource() {
                return typeSource;
            }

            public int getIsSys() {
                return isSys;
            }

            public String getInitSource() {
                return initSource;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public void setPublishDt(String publishDt) {
                this.publishDt = publishDt;
            }

            public void setWebSource(String webSource) {
                this.webSource = webSource;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setDynamicTypeName(String dynamicTypeName) {
                this.dynamicTypeName = dynamicTypeName;
            }

            public void setDynamicTypeCode(String dynamicTypeCode) {
                this.dynamicTypeCode = dynamicTypeCode;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTypeSource(String typeSource) {
                this.typeSource = typeSource;
            }

            public void setIsSys(int isSys) {
                this.isSys = isSys;
            }

            public void setInitSource(String initSource) {
                this.initSource = initSource;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public void setUrl(String url) {
                this.url = url;
            }


            /**
             * Lets Android rebuild a RecordsBean, or an empty array of them, from a Parcel; the
             * field must stay public, static and named CREATOR for Parcel to find it.
             */
            public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in)
                {
                    return new RecordsBean(in);
                }

                @Override
                public RecordsBean[] newArray(int size)
                {
                    return new RecordsBean[size];
                }
            };

            /**
             * Leaves every String null and isSys at 0.
             */
            public RecordsBean() {
            }

            /**
             * Fills the new object by reading the fields back in the order writeToParcel wrote
             * them.
             */
            public RecordsBean(Parcel parcel) {
                readFromParcel(parcel);
            }
            @Override
            public int describeContents()
            {
                // Returns 0 because none of the written values is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString also accepts null, and readString gives it back as null, so unset
                // fields survive the round trip unchanged.
                dest.writeString(id);
                dest.writeString(createUser);
                dest.writeString(createDept);
                dest.writeString(createTime);
                dest.writeString(updateUser);
                dest.writeString(updateTime);
                dest.writeString(status);
                dest.writeString(isDeleted);
                dest.writeString(newsId);
                dest.writeString(publishDt);
                dest.writeString(webSource);
                dest.writeString(title);
                dest.writeString(companyName);
                dest.writeString(logoPath);
                dest.writeString(dynamicTypeName);
                dest.writeString(dynamicTypeCode);
                dest.writeString(operateTime);
                dest.writeString(companyId);
                dest.writeString(dynamicId);
                dest.writeString(markId);
                dest.writeString(content);
                dest.writeString(initSource);
                dest.writeString(typeSource);
                // The int sits between typeSource and publisher, and readFromParcel reads it at
                // the same position.
                dest.writeInt(isSys);
                dest.writeString(publisher);
                dest.writeString(url);
            }


            /**
             * Public, so it can also refill an existing object: it overwrites every field with the
             * next values in the parcel, which must have been written by writeToParcel in this
             * same order. For example, if writeToParcel gained one extra string after title, this
             * method would read that value into companyName and shift every later field by one
             * slot.
             */
            public void readFromParcel(Parcel in){                  // 读取数据
                id = in.readString();
                createUser = in.readString();
                createDept = in.readString();
                createTime = in.readString();
                updateUser = in.readString();
                updateTime = in.readString();
                status = in.readString();
                isDeleted = in.readString();
                newsId = in.readString();
                publishDt = in.readString();
                webSource = in.readString();
                title = in.readString();
                companyName = in.readString();
                logoPath = in.readString();
                dynamicTypeName = in.readString();
                dynamicTypeCode = in.readString();
                operateTime = in.readString();
                companyId = in.readString();
                dynamicId = in.readString();
                markId = in.readString();
                content = in.readString();
                initSource = in.readString();
                typeSource = in.readString();
                isSys = in.readInt();
                publisher = in.readString();
                url = in.readString();

            }


        }

    }
}

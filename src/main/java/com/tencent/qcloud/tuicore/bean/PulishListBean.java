/*
 * Models a paged list reply. The outer object carries code, msg, success and a DataBean. The
 * DataBean carries page counters and a list of RecordsBean, and each RecordsBean is one entry with
 * text, String counters, audit fields and a like flag. The outer class has getters only, so
 * nothing in this file assigns its fields, while DataBean and RecordsBean have setters for most
 * fields. Callers reach an entry through getData().getRecords(), and either step can be null, so
 * both need checking before indexing.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PulishListBean {
    /**
     * Boxed Integer, so getCode returns null when no code was set. Comparing that result with an
     * int unboxes it and throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so it reads false until assigned. getSuccess and isSuccess below both
     * return this one field and always agree.
     */
    private boolean success;


    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
    public boolean isSuccess() {
        return success;
    }


    public static class DataBean {
        /**
         * current, pages and size are Strings while total is an Integer. Any page arithmetic needs
         * Integer.parseInt on the first three, and a null or non-numeric value makes that throw.
         */
        private String current;
        private String pages;
        private String size;
        private Integer total;
        /**
         * Returned as stored, with no copy and no empty default. getRecords can be null, and edits
         * through the returned list change this object.
         */
        private List<RecordsBean> records;


        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    /**
     * Declaring the one-argument constructor below means the class has no no-argument constructor.
     * new RecordsBean("Hi") sets title to "Hi" and leaves every other String null, both ints 0 and
     * isMylike false.
     */
    public static class RecordsBean {
        private String userLogo;
        private String title;
        /**
         * ifRead and isConsult are primitive ints, so an unset value reads 0 rather than null.
         * isConsult has a getter but no setter in this class.
         */
        private int ifRead;
        private int isConsult;

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Several setters here write fields declared further down the class. Java resolves fields
         * regardless of declaration order, so moving the declarations does not change behaviour.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setIfRead(int ifRead) {
            this.ifRead = ifRead;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDeployWay(String deployWay) {
            this.deployWay = deployWay;
        }

        public void setGiveLikeNum(String giveLikeNum) {
            this.giveLikeNum = giveLikeNum;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStoreNum(String storeNum) {
            this.storeNum = storeNum;
        }

        public void setIfFill(String ifFill) {
            this.ifFill = ifFill;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public void setBillOssLink(String billOssLink) {
            this.billOssLink = billOssLink;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserLogo() {
            return userLogo;
        }


        public String getTitle() {
            return title;
        }


        /**
         * The counters in this block, such as giveLikeNum and storeNum, are Strings. Callers must
         * parse them before adding or comparing them as numbers.
         */
        private String businessType;
        private String content;
        private String isDeleted;
        private String id;
        private String deployWay;
        private String giveLikeNum;
        private String isPublic;
        private String createUser;
        private String nickName;

        private String storeNum;
        private String ifFill;
        private String updateTime;
        private String createDept;
        private String tag;
        private String createTime;
        private String updateUser;
        private String auditStatus;
        private String auditUser;
        private String billOssLink;
        private String remark;
        private String status;

        public RecordsBean(String title) {
            this.title = title;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        /**
         * Declared after its accessors, like webSource and isMylike. These fields behave exactly
         * like the ones declared at the top of the class.
         */
        private String attentionNum;

        public String getWebSource() {
            return webSource;
        }

        public void setWebSource(String webSource) {
            this.webSource = webSource;
        }

        private String webSource;

        public String getGiveLikeNum() {
            return giveLikeNum;
        }

        public String getContent() {
            return content;
        }


        public int getIfRead() {
            return ifRead;
        }

        public int getIsConsult() {
            return isConsult;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getId() {
            return id;
        }

        public String getDeployWay() {
            return deployWay;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStoreNum() {
            return storeNum;
        }

        public String getIfFill() {
            return ifFill;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getTag() {
            return tag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public String getBillOssLink() {
            return billOssLink;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        /**
         * setMylike and isMylike read and write the single isMylike field, which starts false for
         * every new instance.
         */
        public void setMylike(boolean isMylike){
            this.isMylike=isMylike;
        }

        public boolean isMylike() {
            return isMylike;
        }
        private boolean isMylike;
    }
}

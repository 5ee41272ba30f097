/*
 * Models the detail response for a published item. The outer class combines a response envelope
 * (code, msg, success, data) with a set of attachment-style fields. DataBean holds the item itself
 * with its counters, flags and attachments, BillAttBean holds one attachment, and
 * WriteModuldAttLsBean is the element type of four attachment lists. Every field has a getter and
 * a setter that only read or assign, so a value read back is exactly the last one set. Reading
 * goes through getData() and then the lists or getBillAtt(), and each of those references is null
 * until set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class AppPulishDetailBean {

    /**
     * Primitive int, so an unset code reads as 0 rather than null; the same holds for every int
     * and boolean field in this file, none of which can tell an absent value from a real zero or
     * false.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Primitive boolean read through isSuccess(), defaulting to false, unlike the boxed Boolean
     * success of the payment beans, which can be null.
     */
    private boolean success;
    /**
     * From id to belongId, the outer class repeats the field names of BillAttBean, though mark
     * here is a String where BillAttBean declares it as Object.
     */
    private String id;
    /**
     * tag, extension, originalName, link and name are Strings with no format check, so both null
     * and an empty string can be stored.
     */
    private String tag;
    private String extension;
    private String createUser;
    private String createDept;
    private String createTime;
    private String updateUser;
    private String updateTime;
    /**
     * Object-typed fields such as status, ossLink, remark and attOrder keep whatever instance was
     * set; callers must check the runtime type before casting.
     */
    private Object status;
    private int isDeleted;
    private Object ossLink;
    private String name;
    private String originalName;
    /**
     * attachSize and format are ints; nothing here checks that they are non-negative or within any
     * range.
     */
    private int attachSize;
    private int format;
    private String link;
    private Object remark;
    private String mark;
    private Object attOrder;
    /**
     * A plain String id; nothing here looks up or verifies the record it refers to.
     */
    private String belongId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Uses the JavaBeans boolean getter form, so bean introspection names this property success.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getExtension() {
        return extension;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns Object; a cast to a specific type throws ClassCastException if the stored value has
     * another type.
     */
    public Object getStatus() {
        return status;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public Object getOssLink() {
        return ossLink;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public int getAttachSize() {
        return attachSize;
    }

    public int getFormat() {
        return format;
    }

    public String getLink() {
        return link;
    }

    public Object getRemark() {
        return remark;
    }

    public String getMark() {
        return mark;
    }

    public Object getAttOrder() {
        return attOrder;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference itself, so later changes made through the passed DataBean show up here
     * too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Independent of code; nothing here derives one from the other, so setting code leaves success
     * unchanged and the reverse.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtension(String extension) {
        this.extension = extension;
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

    /**
     * Accepts any Object, so a wrong type only surfaces when a reader casts the value.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setOssLink(Object ossLink) {
        this.ossLink = ossLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setAttachSize(int attachSize) {
        this.attachSize = attachSize;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setAttOrder(Object attOrder) {
        this.attOrder = attOrder;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    /**
     * Static nested class, so it can be built on its own with new AppPulishDetailBean.DataBean()
     * and then attached with setData.
     */
    public static class DataBean {

        private String id;
        private String createUser;
        private String createDept;
        private String createTime;
        private String updateUser;
        private String updateTime;
        /**
         * status, isDeleted, auditStatus and the other int fields read as 0 when unset; this class
         * gives their values no meaning and applies no range.
         */
        private int status;
        private int isDeleted;
        private String title;
        private String tag;
        private int businessType;
        private int isPublic;
        /**
         * content and remark are stored as given, with no length limit or trimming.
         */
        private String content;
        private String remark;
        private int isConsult;
        private int deployWay;
        /**
         * pubEnts, area, webSource, auditInfo, auditUser, delayInfo and ifRead are typed Object,
         * so their structure is not fixed here; ifRead is an Object while the similarly named
         * ifFill is an int.
         */
        private Object pubEnts;
        private Object area;
        private Object webSource;
        /**
         * storeNum, attentionNum and giveLikeNum are plain ints that change only through their
         * setters, with no increment helper and no lower bound.
         */
        private int storeNum;
        private int attentionNum;
        private int giveLikeNum;
        private int auditStatus;
        private Object auditInfo;
        private Object auditUser;
        private Object delayInfo;
        private int ifFill;
        private Object ifRead;
        /**
         * entCountAll and entCountReaded are separate ints; nothing here relates the two values or
         * keeps one within the other.
         */
        private int entCountAll;
        private int entCountReaded;
        /**
         * nickName, userLogo and billOssLink are unchecked Strings; billOssLink is separate from
         * the ossLink fields of the attachment classes.
         */
        private String nickName;
        private String userLogo;
        private String billOssLink;
        /**
         * These boolean fields keep an is prefix in their names, so their getters are
         * isIsAttention, isIsLike and isIsCollect while their setters are setIsAttention,
         * setIsLike and setIsCollect; bean introspection therefore names the properties
         * isAttention, isLike and isCollect.
         */
        private boolean isAttention;
        private boolean isLike;
        private boolean isCollect;
        /**
         * Single attachment object of its own type, held apart from the four lists below.
         */
        private BillAttBean billAtt;
        /**
         * All four lists share WriteModuldAttLsBean as their element type, so one routine can read
         * any of them; each may be null, and an empty list is distinct from null.
         */
        private List<WriteModuldAttLsBean> writeModuldAttLs;
        private List<WriteModuldAttLsBean> writeContentAttLs;
        private List<WriteModuldAttLsBean> appDetailAttLs;
        private List<WriteModuldAttLsBean> uploadAttLs;

        public String getId() {
            return id;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getStatus() {
            return status;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsConsult() {
            return isConsult;
        }

        public int getDeployWay() {
            return deployWay;
        }

        public Object getPubEnts() {
            return pubEnts;
        }

        public Object getArea() {
            return area;
        }

        public Object getWebSource() {
            return webSource;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public int getGiveLikeNum() {
            return giveLikeNum;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public Object getAuditInfo() {
            return auditInfo;
        }

        public Object getAuditUser() {
            return auditUser;
        }

        public Object getDelayInfo() {
            return delayInfo;
        }

        public int getIfFill() {
            return ifFill;
        }

        public Object getIfRead() {
            return ifRead;
        }

        public int getEntCountAll() {
            return entCountAll;
        }

        public int getEntCountReaded() {
            return entCountReaded;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getBillOssLink() {
            return billOssLink;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public BillAttBean getBillAtt() {
            return billAtt;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through it
         * changes this bean.
         */
        public List<WriteModuldAttLsBean> getWriteModuldAttLs() {
            return writeModuldAttLs;
        }

        public List<WriteModuldAttLsBean> getWriteContentAttLs() {
            return writeContentAttLs;
        }

        public List<WriteModuldAttLsBean> getAppDetailAttLs() {
            return appDetailAttLs;
        }

        public List<WriteModuldAttLsBean> getUploadAttLs() {
            return uploadAttLs;
        }

        /**
         * DataBean setters assign directly with no validation: String, Object and List fields
         * accept null, and counter fields accept any int, negatives included.
         */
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setIsConsult(int isConsult) {
            this.isConsult = isConsult;
        }

        public void setDeployWay(int deployWay) {
            this.deployWay = deployWay;
        }

        public void setPubEnts(Object pubEnts) {
            this.pubEnts = pubEnts;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public void setWebSource(Object webSource) {
            this.webSource = webSource;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public void setGiveLikeNum(int giveLikeNum) {
            this.giveLikeNum = giveLikeNum;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditInfo(Object auditInfo) {
            this.auditInfo = auditInfo;
        }

        public void setAuditUser(Object auditUser) {
            this.auditUser = auditUser;
        }

        public void setDelayInfo(Object delayInfo) {
            this.delayInfo = delayInfo;
        }

        public void setIfFill(int ifFill) {
            this.ifFill = ifFill;
        }

        public void setIfRead(Object ifRead) {
            this.ifRead = ifRead;
        }

        public void setEntCountAll(int entCountAll) {
            this.entCountAll = entCountAll;
        }

        public void setEntCountReaded(int entCountReaded) {
            this.entCountReaded = entCountReaded;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public void setBillOssLink(String billOssLink) {
            this.billOssLink = billOssLink;
        }

        /**
         * The setter name drops the doubled is used by the getter, so setIsAttention and
         * isIsAttention address the same field.
         */
        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * Stores the BillAttBean reference without copying, so later edits to that object show
         * through getBillAtt().
         */
        public void setBillAtt(BillAttBean billAtt) {
            this.billAtt = billAtt;
        }

        /**
         * Keeps the caller's list reference; later edits to that list appear in this bean, and
         * edits made through the getter reach the caller's list.
         */
        public void setWriteModuldAttLs(List<WriteModuldAttLsBean> writeModuldAttLs) {
            this.writeModuldAttLs = writeModuldAttLs;
        }

        public void setWriteContentAttLs(List<WriteModuldAttLsBean> writeContentAttLs) {
            this.writeContentAttLs = writeContentAttLs;
        }

        public void setAppDetailAttLs(List<WriteModuldAttLsBean> appDetailAttLs) {
            this.appDetailAttLs = appDetailAttLs;
        }

        public void setUploadAttLs(List<WriteModuldAttLsBean> uploadAttLs) {
            this.uploadAttLs = uploadAttLs;
        }

        /**
         * Static nested attachment record. It has the same field names as WriteModuldAttLsBean,
         * but status is an int here and ossLink, remark and mark are Objects, so values cannot
         * move between the two classes without conversion.
         */
        public static class BillAttBean {

            private String id;
            private String createUser;
            private String createDept;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * An int here, so an unset status reads as 0; in WriteModuldAttLsBean the same field
             * is an Object that stays null.
             */
            private int status;
            private int isDeleted;
            private String originalName;
            private String link;
            private String name;
            private String extension;
            /**
             * Being an int, attachSize cannot hold values above Integer.MAX_VALUE (2147483647).
             */
            private int attachSize;
            private String belongId;
            private int format;
            /**
             * ossLink, remark, mark and attOrder are Objects here, so reading them as text needs a
             * type check and a cast.
             */
            private Object ossLink;
            private String tag;
            private Object remark;
            private Object mark;
            private Object attOrder;

            public String getId() {
                return id;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getStatus() {
                return status;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getOriginalName() {
                return originalName;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getExtension() {
                return extension;
            }

            public int getAttachSize() {
                return attachSize;
            }

            public String getBelongId() {
                return belongId;
            }

            public int getFormat() {
                return format;
            }

            public Object getOssLink() {
                return ossLink;
            }

            public String getTag() {
                return tag;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getMark() {
                return mark;
            }

            public Object getAttOrder() {
                return attOrder;
            }

            /**
             * BillAttBean setters store values as given, and no field depends on another, so they
             * can be called in any order.
             */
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

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setAttachSize(int attachSize) {
                this.attachSize = attachSize;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
            }

            public void setFormat(int format) {
                this.format = format;
            }

            public void setOssLink(Object ossLink) {
                this.ossLink = ossLink;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public void setAttOrder(Object attOrder) {
                this.attOrder = attOrder;
            }
        }

        /**
         * Static nested element type of all four DataBean attachment lists; its fields and
         * accessors mirror BillAttBean, with the type differences noted there.
         */
        public static class WriteModuldAttLsBean {

            private String id;
            private String createUser;
            private String createDept;
            private String createTime;
            private String updateUser;
            private String updateTime;
            /**
             * status is an Object here, and attOrder is an Object in every attachment class, while
             * ossLink, remark and mark are Strings in this class.
             */
            private Object status;
            private int isDeleted;
            private String originalName;
            /**
             * link, name, originalName and extension are independent Strings; nothing keeps
             * extension in step with name.
             */
            private String link;
            private String name;
            private String extension;
            private int attachSize;
            private String belongId;
            private int format;
            /**
             * A String here, so it can be read directly, unlike the Object ossLink of BillAttBean
             * and of the outer class.
             */
            private String ossLink;
            private String tag;
            private String remark;
            private String mark;
            private Object attOrder;

            public String getId() {
                return id;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns Object; a numeric status has to be cast or converted by the caller.
             */
            public Object getStatus() {
                return status;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getOriginalName() {
                return originalName;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getExtension() {
                return extension;
            }

            /**
             * Reads 0 both when the size was 0 and when it was never set.
             */
            public int getAttachSize() {
                return attachSize;
            }

            public String getBelongId() {
                return belongId;
            }

            public int getFormat() {
                return format;
            }

            public String getOssLink() {
                return ossLink;
            }

            public String getTag() {
                return tag;
            }

            public String getRemark() {
                return remark;
            }

            public String getMark() {
                return mark;
            }

            public Object getAttOrder() {
                return attOrder;
            }

            /**
             * Like the other setters in this file, these accept any value, null included, in any
             * order.
             */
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

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setAttachSize(int attachSize) {
                this.attachSize = attachSize;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
            }

            public void setFormat(int format) {
                this.format = format;
            }

            /**
             * Accepts only a String, so an ossLink taken from BillAttBean must be cast or
             * converted before it is passed here.
             */
            public void setOssLink(String ossLink) {
                this.ossLink = ossLink;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setAttOrder(Object attOrder) {
                this.attOrder = attOrder;
            }
        }
    }
}

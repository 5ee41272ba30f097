/*
 * Builds a publish request with text fields (title, content, tag, area, web source, audit info and
 * delay info), int codes for audit status, audit user, business type, deploy way and the consult
 * and public flags, and three lists: attachments, users and company ids. The outer class has only
 * the implicit constructor and accessors, so a caller fills it one setter at a time. Attachments
 * and users are first built with their own constructors and then passed in as lists. Lists are
 * stored by reference, and any int never set reads 0 while any String or list never set reads
 * null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class RequestPublishBean {

    private String area;

    private String auditInfo;

    /**
     * auditStatus, auditUser, businessType, deployWay, isConsult and isPublic are all plain ints,
     * each reads 0 until set, and this class checks none of them.
     */
    private int auditStatus;

    private int auditUser;

    private int businessType;

    private String content;

    private int deployWay;

    /**
     * isConsult and isPublic are int flags rather than booleans, so values other than 0 and 1 are
     * stored without complaint.
     */
    private int isConsult;

    private int isPublic;

    private String tag;

    private String title;

    private String webSource;

    /**
     * This is null until setPubAttLs is called, and each element is normally built with the
     * five-argument PubAttLsBean constructor.
     */
    private List<PubAttLsBean> pubAttLs;

    /**
     * The element type is left open as List<?>, so a list of any element type can be set here, and
     * items read back come out as Object.
     */
    private List<?> publishCompanyIds;

    /**
     * This is null until setPublishUserLs is called, and each element is built with the
     * PublishUserLsBean constructor, which sets all of its fields.
     */
    private List<PublishUserLsBean> publishUserLs;

    /**
     * This is null until setDelayInfo is called, and it is stored as given with no parsing.
     */
    private String delayInfo;

    public String getArea() {
        return area;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuditUser() {
        return auditUser;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getContent() {
        return content;
    }

    public int getDeployWay() {
        return deployWay;
    }

    public int getIsConsult() {
        return isConsult;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getWebSource() {
        return webSource;
    }

    public List<PubAttLsBean> getPubAttLs() {
        return pubAttLs;
    }

    public List<?> getPublishCompanyIds() {
        return publishCompanyIds;
    }

    public List<PublishUserLsBean> getPublishUserLs() {
        return publishUserLs;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditUser(int auditUser) {
        this.auditUser = auditUser;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeployWay(int deployWay) {
        this.deployWay = deployWay;
    }

    public void setIsConsult(int isConsult) {
        this.isConsult = isConsult;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebSource(String webSource) {
        this.webSource = webSource;
    }

    public void setPubAttLs(List<PubAttLsBean> pubAttLs) {
        this.pubAttLs = pubAttLs;
    }

    public void setPublishCompanyIds(List<?> publishCompanyIds) {
        this.publishCompanyIds = publishCompanyIds;
    }

    public void setPublishUserLs(List<PublishUserLsBean> publishUserLs) {
        this.publishUserLs = publishUserLs;
    }

    public String getDelayInfo() {
        return delayInfo;
    }

    public void setDelayInfo(String delayInfo) {
        this.delayInfo = delayInfo;
    }

    /**
     * Describes one attachment. Its constructor sets only attachSize, link, originalName,
     * videoLink and attType, so every other field, such as id, createTime and status, stays 0 or
     * null unless its setter is called.
     */
    public static class PubAttLsBean {

        private int attType;

        /**
         * This is an int, so it cannot hold a size above Integer.MAX_VALUE (2147483647), and this
         * class does not fix the unit.
         */
        private int attachSize;

        /**
         * The constructor does not set attOrder, so every attachment it builds has order 0; to
         * keep a sequence, call setAttOrder on each item.
         */
        private int attOrder;
        private int belongId;
        private int createDept;
        /**
         * createTime and updateTime are Strings that are stored as given, with no parsing.
         */
        private String createTime;
        private int createUser;
        private String extension;
        private int format;
        private int id;
        private int isDeleted;
        private String mark;
        private String name;
        private String remark;
        private int status;
        private String tag;
        private String updateTime;
        private int updateUser;

        private String link;

        private String originalName;

        /**
         * videoLink is kept separate from link, so one attachment can carry both values.
         */
        private String videoLink;

        /**
         * The first argument is attachSize and the last is attType, both ints, so swapping them
         * still compiles; check the argument order at each call site.
         */
        public PubAttLsBean(int attachSize, String link, String originalName, String videoLink, int attType) {
            this.attachSize = attachSize;
            this.link = link;
            this.originalName = originalName;
            this.videoLink = videoLink;
            this.attType = attType;
        }

        public int getAttOrder() {
            return attOrder;
        }

        public int getAttType() {
            return attType;
        }

        public int getAttachSize() {
            return attachSize;
        }

        public int getBelongId() {
            return belongId;
        }

        public int getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public String getExtension() {
            return extension;
        }

        public int getFormat() {
            return format;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getLink() {
            return link;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getOriginalName() {
            return originalName;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public void setAttOrder(int attOrder) {
            this.attOrder = attOrder;
        }

        public void setAttType(int attType) {
            this.attType = attType;
        }

        public void setAttachSize(int attachSize) {
            this.attachSize = attachSize;
        }

        public void setBelongId(int belongId) {
            this.belongId = belongId;
        }

        public void setCreateDept(int createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }
    }

    /**
     * Describes one user linked to the publish request; unlike PubAttLsBean, its constructor sets
     * every one of its six fields.
     */
    public static class PublishUserLsBean {

        private String companyId;

        /**
         * friendsRelationType, isAttention and isBeingAttentioned are int codes with no range
         * check.
         */
        private int friendsRelationType;

        private int isAttention;

        private int isBeingAttentioned;

        /**
         * publishId is an int here, while RequestPubbean and RequestDeletePubbean hold their
         * publish id as a String.
         */
        private int publishId;

        private String userId;

        /**
         * Four int parameters sit next to each other, so a call that misorders them still
         * compiles; each argument goes to the field of the same name.
         */
        public PublishUserLsBean(String companyId, int friendsRelationType, int isAttention, int isBeingAttentioned, int publishId, String userId) {
            this.companyId = companyId;
            this.friendsRelationType = friendsRelationType;
            this.isAttention = isAttention;
            this.isBeingAttentioned = isBeingAttentioned;
            this.publishId = publishId;
            this.userId = userId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public int getFriendsRelationType() {
            return friendsRelationType;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public int getIsBeingAttentioned() {
            return isBeingAttentioned;
        }

        public int getPublishId() {
            return publishId;
        }

        public String getUserId() {
            return userId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setFriendsRelationType(int friendsRelationType) {
            this.friendsRelationType = friendsRelationType;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsBeingAttentioned(int isBeingAttentioned) {
            this.isBeingAttentioned = isBeingAttentioned;
        }

        public void setPublishId(int publishId) {
            this.publishId = publishId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

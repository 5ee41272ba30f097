/*
 * Models the reply to a single file upload. The wrapper holds a code, a message and a success flag
 * plus one DataBean describing the stored file: its size, extension, format number, names, link
 * and ossLink. PublishArrayUploadBean reuses this DataBean for multi-file replies, so a change to
 * its fields affects both. Every member is a plain getter or setter with no logic.
 */
package com.tencent.qcloud.tuicore.bean;

public class PublichUploadBean {

    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from an explicit zero.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Defaults to false when never set.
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

    /**
     * Mixes typed fields with Object fields. The Object ones, such as id, createTime and status,
     * carry no declared type, so callers must check them with instanceof and cast them before use.
     * Whatever value is stored there passes through unchanged.
     */
    public static class DataBean {

        private Object attOrder;
        /**
         * Primitive int: defaults to 0 and holds at most Integer.MAX_VALUE, 2147483647.
         */
        private int attachSize;
        private Object belongId;
        private Object createDept;
        private Object createTime;
        private Object createUser;
        private String extension;
        /**
         * A bare number whose meaning this class does not define; defaults to 0 when absent.
         */
        private int format;
        /**
         * Declared as Object, so comparing two ids needs equals rather than ==. A numeric id and
         * its string form are not equal under equals.
         */
        private Object id;
        private Object isDeleted;
        /**
         * link and ossLink are separate fields; neither is derived from the other here, so each
         * must be set on its own.
         */
        private String link;
        private String mark;
        private String name;
        private String originalName;
        private String ossLink;
        private Object remark;
        private Object status;
        private Object tag;
        private Object updateTime;
        private Object updateUser;

        public Object getAttOrder() {
            return attOrder;
        }

        public int getAttachSize() {
            return attachSize;
        }

        public Object getBelongId() {
            return belongId;
        }

        public Object getCreateDept() {
            return createDept;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public String getExtension() {
            return extension;
        }

        public int getFormat() {
            return format;
        }

        public Object getId() {
            return id;
        }

        public Object getIsDeleted() {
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

        public String getOssLink() {
            return ossLink;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getStatus() {
            return status;
        }

        public Object getTag() {
            return tag;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setAttOrder(Object attOrder) {
            this.attOrder = attOrder;
        }

        public void setAttachSize(int attachSize) {
            this.attachSize = attachSize;
        }

        public void setBelongId(Object belongId) {
            this.belongId = belongId;
        }

        public void setCreateDept(Object createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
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

        public void setOssLink(String ossLink) {
            this.ossLink = ossLink;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }
    }
}

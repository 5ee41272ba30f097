/*
 * Represents the full detail of one published item. The wrapper holds a code, a message and a
 * success flag plus a DataBean with counts, flags, authorship, timestamps and three lists of
 * AttLsBean attachments. AttLsBean describes one attachment's names, extension, format, links and
 * text. The outer class offers getters only, the nested ones have setters for every field, and
 * AttLsBean also builds a readable string of its fields. No method derives or checks values:
 * counts, flags and lists hold whatever was stored, and lists stay null until set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PulishDetailBean {

    private Integer code;
    private DataBean data;
    private String msg;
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

    /**
     * Reads the same field as isSuccess, so the two always agree; an unset flag reads as false.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * Counts such as attentionNum, giveLikeNum and storeNum are boxed Integers, so they are
         * null when absent. Incrementing one in place, as in setGiveLikeNum(getGiveLikeNum() + 1),
         * throws NullPointerException while it is still null.
         */
        private Integer  attentionNum;
        private String      billOssLink;
        private String      businessType;
        private String      content;
        private String      createTime;
        private String      createUser;
        private Integer  deployWay;
        private Integer  giveLikeNum;
        private String      id;
        /**
         * ifFill, isDeleted and isPublic are Integer codes, not booleans, so callers compare them
         * with equals instead of testing truth. Using == between two Integer objects compares
         * identity and can fail for equal values outside the cached range of -128 to 127.
         */
        private Integer     ifFill;
        /**
         * ifRead is a String while its neighbours are Integers, so it must be compared as text.
         */
        private String      ifRead;
        private Integer     isDeleted;
        private Integer     isPublic;
        private String      nickName;
        private Integer     storeNum;
        private String      tag;
        private String      title;
        private String      updateTime;
        private String      updateUser;
        private String      userLogo;
        /**
         * The three boolean flags are primitives that default to false, unlike the Integer codes
         * above, which start as null.
         */
        private boolean isAttention;
        private boolean isCollect;
        private boolean isLike;
        /**
         * Three separate attachment lists of the same AttLsBean type. Each may be null on its own,
         * so callers must check each one before iterating.
         */
        private List<AttLsBean> uploadAttLs;
        private List<AttLsBean> writeContentAttLs;
        private List<AttLsBean> writeModuldAttLs;

        public Integer getAttentionNum() {
            return attentionNum;
        }

        public String getBillOssLink() {
            return billOssLink;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public Integer getDeployWay() {
            return deployWay;
        }

        public Integer getGiveLikeNum() {
            return giveLikeNum;
        }

        public String getId() {
            return id;
        }

        public Integer getIfFill() {
            return ifFill;
        }

        public String getIfRead() {
            return ifRead;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsPublic() {
            return isPublic;
        }

        public String getNickName() {
            return nickName;
        }

        public Integer getStoreNum() {
            return storeNum;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUserLogo() {
            return userLogo;
        }

        /**
         * JavaBeans introspection pairs isAttention with setAttention as a property named
         * attention, even though the field itself is named isAttention. isCollect/setCollect and
         * isLike/setLike follow the same pattern.
         */
        public boolean isAttention() {
            return isAttention;
        }

        public boolean isCollect() {
            return isCollect;
        }

        public boolean isLike() {
            return isLike;
        }

        public List<AttLsBean> getUploadAttLs() {
            return uploadAttLs;
        }

        public List<AttLsBean> getWriteContentAttLs() {
            return writeContentAttLs;
        }

        public List<AttLsBean> getWriteModuldAttLs() {
            return writeModuldAttLs;
        }

        /**
         * Assigns the field without this., which works because the parameter is named attention
         * and so does not shadow isAttention.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setAttentionNum(Integer attentionNum) {
            this.attentionNum = attentionNum;
        }

        public void setBillOssLink(String billOssLink) {
            this.billOssLink = billOssLink;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDeployWay(Integer deployWay) {
            this.deployWay = deployWay;
        }

        public void setGiveLikeNum(Integer giveLikeNum) {
            this.giveLikeNum = giveLikeNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfFill(Integer ifFill) {
            this.ifFill = ifFill;
        }

        public void setIfRead(String ifRead) {
            this.ifRead = ifRead;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsPublic(Integer isPublic) {
            this.isPublic = isPublic;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStoreNum(Integer storeNum) {
            this.storeNum = storeNum;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public void setUploadAttLs(List<AttLsBean> uploadAttLs) {
            this.uploadAttLs = uploadAttLs;
        }

        public void setWriteContentAttLs(List<AttLsBean> writeContentAttLs) {
            this.writeContentAttLs = writeContentAttLs;
        }

        public void setWriteModuldAttLs(List<AttLsBean> writeModuldAttLs) {
            this.writeModuldAttLs = writeModuldAttLs;
        }
    }


    /**
     * Element type for all three attachment lists in DataBean. It does not override equals or
     * hashCode, so two attachments with identical fields are still unequal, and a list's contains
     * or remove will not match a copy.
     */
    public static class AttLsBean {

        private String content;
        private String extension;
        /**
         * Boxed, so it may be null here, whereas PublichUploadBean.DataBean stores format as a
         * primitive int that defaults to 0.
         */
        private Integer format;
        private String link;
        private String mark;
        private String name;
        private String originalName;
        private String ossLink;
        private String tag;
        private String updateTime;
        private String updateUser;

        public String getContent() {
            return content;
        }

        public String getExtension() {
            return extension;
        }

        public Integer getFormat() {
            return format;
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

        public String getTag() {
            return tag;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFormat(Integer format) {
            this.format = format;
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

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        /**
         * Builds the text in a fixed order that differs from the field order, starting with format
         * and ending with extension. String values are wrapped in single quotes without escaping,
         * and null prints as the word null, so format 2 with no link yields AttLsBean{format=2,
         * link='null', and so on. A printed 'null' therefore cannot be told apart from a link
         * whose text really is null.
         */
        @Override
        public String toString() {
            return "AttLsBean{" +
                    "format=" + format +
                    ", link='" + link + '\'' +
                    ", mark='" + mark + '\'' +
                    ", name='" + name + '\'' +
                    ", content='" + content + '\'' +
                    ", originalName='" + originalName + '\'' +
                    ", ossLink='" + ossLink + '\'' +
                    ", tag='" + tag + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", updateUser='" + updateUser + '\'' +
                    ", extension='" + extension + '\'' +
                    '}';
        }
    }
}

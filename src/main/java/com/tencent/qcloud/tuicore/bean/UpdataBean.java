/*
 * Response model for a record of versions: a code, success flag, message and a DataBean holding
 * versions, content, flags and download addresses. Every field has a getter and a setter, and both
 * classes override toString to print all of their fields. DataBean is a non-static inner class, so
 * creating one needs an enclosing UpdataBean instance.
 */
package com.tencent.qcloud.tuicore.bean;

public class UpdataBean {

    /**
     * code and success are primitives, so an unset response reads as code 0 and success false.
     */
    private int code;
    private boolean success;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * The setters let app code build or alter a response, and none of them validate, so any int,
     * negatives included, is stored as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns null until data is set, so callers reach the version fields only after a null check.
     */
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
     * Concatenation prints null fields as the word null: a fresh object gives UpdataBean{code=0,
     * success=false, data=null, msg='null'}, with quotes around null for msg, and data is printed
     * through DataBean.toString when present.
     */
    @Override
    public String toString() {
        return "UpdataBean{" +
                "code=" + code +
                ", success=" + success +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    public class DataBean {

        /**
         * id and the create and update fields are Strings, times included, so no date parsing
         * happens here.
         */
        private String id;
        private String createUser;
        private String createDept;
        private String createTime;
        private String updateUser;
        private String updateTime;
        /**
         * status, isDeleted, isPop and isUpdate are ints, so an absent value reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        private int status;
        private int isDeleted;
        private String code;
        private String name;
        /**
         * Versions are Strings, and compareTo on them is lexicographic, so "1.10".compareTo("1.9")
         * is negative even though 10 is larger than 9; a numeric comparison needs splitting on the
         * dots first.
         */
        private String newVersion;
        private String iosNewVersion;
        private String androidNewVersion;
        /**
         * content is kept exactly as given, and this class adds no length limit or formatting.
         */
        private String content;
        private int isPop;
        private int isUpdate;
        private String h5DownloadUrl;
        private String androidDownloadUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public String getIosNewVersion() {
            return iosNewVersion;
        }

        public void setIosNewVersion(String iosNewVersion) {
            this.iosNewVersion = iosNewVersion;
        }

        public String getAndroidNewVersion() {
            return androidNewVersion;
        }

        public void setAndroidNewVersion(String androidNewVersion) {
            this.androidNewVersion = androidNewVersion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsPop() {
            return isPop;
        }

        public void setIsPop(int isPop) {
            this.isPop = isPop;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getH5DownloadUrl() {
            return h5DownloadUrl;
        }

        public void setH5DownloadUrl(String h5DownloadUrl) {
            this.h5DownloadUrl = h5DownloadUrl;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }

        public void setAndroidDownloadUrl(String androidDownloadUrl) {
            this.androidDownloadUrl = androidDownloadUrl;
        }

        /**
         * Wraps most String values in single quotes but prints createUser, createDept and
         * updateUser bare, so these read without quotes, unlike createTime.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", createUser=" + createUser +
                    ", createDept=" + createDept +
                    ", createTime='" + createTime + '\'' +
                    ", updateUser=" + updateUser +
                    ", updateTime='" + updateTime + '\'' +
                    ", status=" + status +
                    ", isDeleted=" + isDeleted +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", newVersion='" + newVersion + '\'' +
                    ", iosNewVersion='" + iosNewVersion + '\'' +
                    ", androidNewVersion='" + androidNewVersion + '\'' +
                    ", content='" + content + '\'' +
                    ", isPop=" + isPop +
                    ", isUpdate=" + isUpdate +
                    ", h5DownloadUrl='" + h5DownloadUrl + '\'' +
                    ", androidDownloadUrl='" + androidDownloadUrl + '\'' +
                    '}';
        }
    }
}

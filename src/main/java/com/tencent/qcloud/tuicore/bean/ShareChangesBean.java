/*
 * Holds a change result string with a single content entry rather than a list, giving an entity's
 * id, name and numeric type; the classes have plain getters and setters only.
 */
package com.tencent.qcloud.tuicore.bean;

public class ShareChangesBean {

    private String changeResult;
    /**
     * A single object, null until setContent runs.
     */
    private ContentBean content;

    public String getChangeResult() {
        return changeResult;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setChangeResult(String changeResult) {
        this.changeResult = changeResult;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String entityId;
        private String entityName;
        /**
         * Boxed Integer that may be null; unboxing a null into int throws NullPointerException.
         */
        private Integer entityType;

        public String getEntityId() {
            return entityId;
        }

        public String getEntityName() {
            return entityName;
        }

        public Integer getEntityType() {
            return entityType;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public void setEntityName(String entityName) {
            this.entityName = entityName;
        }

        public void setEntityType(Integer entityType) {
            this.entityType = entityType;
        }
    }
}

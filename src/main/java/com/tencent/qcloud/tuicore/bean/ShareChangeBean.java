/*
 * Holds a change result string with a list of content entries, each naming an entity by id, name
 * and numeric type; the classes have plain getters and setters only.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ShareChangeBean {
    private String changeResult;

    /**
     * Null until setContent is called, so callers that iterate over it must check for null first.
     */
    private List<ContentBean> content;

    public String getChangeResult() {
        return changeResult;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setChangeResult(String changeResult) {
        this.changeResult = changeResult;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String entityId;

        private String entityName;

        /**
         * Boxed Integer: a missing type reads as null, and unboxing it to int throws
         * NullPointerException.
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

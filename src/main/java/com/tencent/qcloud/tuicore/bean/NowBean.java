/*
 * Holds a paged result of records: a status wrapper of code, msg and success around one DataBean
 * that carries paging counters, flags, an orders list and a list of RecordsBean rows, each a flat
 * set of text and number fields. Every field is a boxed Integer or Boolean, a String or a List, so
 * any of them can be null, and nothing here computes, checks or converts a value: each getter
 * returns exactly what was stored. DataBean and RecordsBean are inner classes, not static ones, so
 * each RecordsBean belongs to a DataBean, which in turn belongs to a NowBean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class NowBean {
    /**
     * Boxed rather than int, so an absent code stays null; unboxing it, as in int c = getCode(),
     * throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean: if (getSuccess()) throws NullPointerException when nothing was stored, while
     * Boolean.TRUE.equals(getSuccess()) reads null as false.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so chained calls such as getData().getRecords() need a
     * null check at each step.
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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Being a non-static inner class, each DataBean holds a hidden reference to a NowBean; code
     * outside NowBean must create one with nowBean.new DataBean(), and a kept DataBean keeps its
     * NowBean reachable.
     */
    public class DataBean {
        private String countId;
        /**
         * current, pages, size and total are stored as given; none is derived from records, so
         * records.size() need not match size or total.
         */
        private Integer current;
        /**
         * hitCount, optimizeCountSql and searchCount are boxed flags; each may be null, so
         * unboxing one without a check throws NullPointerException.
         */
        private Boolean hitCount;
        private Integer maxLimit;
        private Boolean optimizeCountSql;
        /**
         * With the List<?> type, elements read back as Object and only null can be added, so
         * callers cast each element to the type they expect.
         */
        private List<?> orders;
        private Integer pages;
        /**
         * Null until set; nothing here creates an empty list, so loops over getRecords() need a
         * null check first.
         */
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        public String getCountId() {
            return countId;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Boolean getHitCount() {
            return hitCount;
        }

        public void setHitCount(Boolean hitCount) {
            this.hitCount = hitCount;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Integer maxLimit) {
            this.maxLimit = maxLimit;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public Integer getPages() {
            return pages;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this DataBean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Also a non-static inner class, nested in DataBean: each row needs a DataBean to exist
         * and is created as dataBean.new RecordsBean(), so NowBean, DataBean and RecordsBean form
         * one chain.
         */
        public class RecordsBean {
            private String codeNum;
            private String content;
            private Integer createDept;
            /**
             * createTime, updateTime and the Dt fields are plain Strings; no date format is parsed
             * or checked here, so comparing or sorting them by time is left to the caller.
             */
            private String createTime;
            private Integer createUser;
            private Integer dataStatus;
            /**
             * Each code field and its Name partner, such as this pair, policyFileStatus,
             * policyTypeCode, postOffice, postRegionCode and jointIssuance, are stored
             * independently: setting one never updates the other.
             */
            private Integer disasPolicyIdentifying;
            private String disasPolicyIdentifyingName;
            private String endDt;
            private String highlightLabels;
            private String id;
            /**
             * An Integer, not a boolean, so callers compare its number, and it may be null.
             */
            private Integer isDeleted;
            private String jointIssuance;
            private String jointIssuanceName;
            /**
             * Same wildcard rule as orders: elements read back as Object and need a cast.
             */
            private List<?> labelNames;
            private String parentPolicyCode;
            /**
             * poicyTypeName and policyTypeName are two separate fields with separate accessors;
             * writing one leaves the other unchanged.
             */
            private String poicyTypeName;
            private String policyAbs;
            private Integer policyFileStatus;
            private String policyFileStatusName;
            private Integer policyFlag;
            private String policyIntor;
            private String policyNum;
            private String policyTitle;
            private Integer policyTypeCode;
            private String policyTypeName;
            private String postOffice;
            private String postOfficeName;
            private String postRegionCode;
            private String postRegionName;
            private String regNum;
            private String relationCode;
            private String releaseDt;
            private String startDt;
            /**
             * status and dataStatus are separate Integers; neither is derived from the other.
             */
            private Integer status;
            private String updateTime;
            private Integer updateUser;
            private String writDt;

            public String getCodeNum() {
                return codeNum;
            }

            public void setCodeNum(String codeNum) {
                this.codeNum = codeNum;
            }

            /**
             * content is returned as stored; no length limit or formatting is applied here.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Like the other Integer getters here, this returns the box itself, which may be null;
             * assigning it to an int unboxes it and throws NullPointerException on null.
             */
            public Integer getCreateDept() {
                return createDept;
            }

            public void setCreateDept(Integer createDept) {
                this.createDept = createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Integer createUser) {
                this.createUser = createUser;
            }

            public Integer getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(Integer dataStatus) {
                this.dataStatus = dataStatus;
            }

            public Integer getDisasPolicyIdentifying() {
                return disasPolicyIdentifying;
            }

            public void setDisasPolicyIdentifying(Integer disasPolicyIdentifying) {
                this.disasPolicyIdentifying = disasPolicyIdentifying;
            }

            public String getDisasPolicyIdentifyingName() {
                return disasPolicyIdentifyingName;
            }

            public void setDisasPolicyIdentifyingName(String disasPolicyIdentifyingName) {
                this.disasPolicyIdentifyingName = disasPolicyIdentifyingName;
            }

            public String getEndDt() {
                return endDt;
            }

            public void setEndDt(String endDt) {
                this.endDt = endDt;
            }

            public String getHighlightLabels() {
                return highlightLabels;
            }

            public void setHighlightLabels(String highlightLabels) {
                this.highlightLabels = highlightLabels;
            }

            /**
             * id is a String, so two ids are compared with equals, not ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getJointIssuance() {
                return jointIssuance;
            }

            public void setJointIssuance(String jointIssuance) {
                this.jointIssuance = jointIssuance;
            }

            public String getJointIssuanceName() {
                return jointIssuanceName;
            }

            public void setJointIssuanceName(String jointIssuanceName) {
                this.jointIssuanceName = jointIssuanceName;
            }

            /**
             * Returns the stored list itself, so edits through it reach this row.
             */
            public List<?> getLabelNames() {
                return labelNames;
            }

            public void setLabelNames(List<?> labelNames) {
                this.labelNames = labelNames;
            }

            public String getParentPolicyCode() {
                return parentPolicyCode;
            }

            public void setParentPolicyCode(String parentPolicyCode) {
                this.parentPolicyCode = parentPolicyCode;
            }

            public String getPoicyTypeName() {
                return poicyTypeName;
            }

            public void setPoicyTypeName(String poicyTypeName) {
                this.poicyTypeName = poicyTypeName;
            }

            public String getPolicyAbs() {
                return policyAbs;
            }

            public void setPolicyAbs(String policyAbs) {
                this.policyAbs = policyAbs;
            }

            public Integer getPolicyFileStatus() {
                return policyFileStatus;
            }

            public void setPolicyFileStatus(Integer policyFileStatus) {
                this.policyFileStatus = policyFileStatus;
            }

            public String getPolicyFileStatusName() {
                return policyFileStatusName;
            }

            public void setPolicyFileStatusName(String policyFileStatusName) {
                this.policyFileStatusName = policyFileStatusName;
            }

            public Integer getPolicyFlag() {
                return policyFlag;
            }

            public void setPolicyFlag(Integer policyFlag) {
                this.policyFlag = policyFlag;
            }

            public String getPolicyIntor() {
                return policyIntor;
            }

            public void setPolicyIntor(String policyIntor) {
                this.policyIntor = policyIntor;
            }

            public String getPolicyNum() {
                return policyNum;
            }

            public void setPolicyNum(String policyNum) {
                this.policyNum = policyNum;
            }

            public String getPolicyTitle() {
                return policyTitle;
            }

            public void setPolicyTitle(String policyTitle) {
                this.policyTitle = policyTitle;
            }

            public Integer getPolicyTypeCode() {
                return policyTypeCode;
            }

            public void setPolicyTypeCode(Integer policyTypeCode) {
                this.policyTypeCode = policyTypeCode;
            }

            public String getPolicyTypeName() {
                return policyTypeName;
            }

            public void setPolicyTypeName(String policyTypeName) {
                this.policyTypeName = policyTypeName;
            }

            public String getPostOffice() {
                return postOffice;
            }

            public void setPostOffice(String postOffice) {
                this.postOffice = postOffice;
            }

            public String getPostOfficeName() {
                return postOfficeName;
            }

            public void setPostOfficeName(String postOfficeName) {
                this.postOfficeName = postOfficeName;
            }

            public String getPostRegionCode() {
                return postRegionCode;
            }

            public void setPostRegionCode(String postRegionCode) {
                this.postRegionCode = postRegionCode;
            }

            public String getPostRegionName() {
                return postRegionName;
            }

            public void setPostRegionName(String postRegionName) {
                this.postRegionName = postRegionName;
            }

            public String getRegNum() {
                return regNum;
            }

            public void setRegNum(String regNum) {
                this.regNum = regNum;
            }

            public String getRelationCode() {
                return relationCode;
            }

            public void setRelationCode(String relationCode) {
                this.relationCode = relationCode;
            }

            /**
             * releaseDt, startDt, endDt and writDt are independent Strings; nothing here checks
             * that startDt comes before endDt.
             */
            public String getReleaseDt() {
                return releaseDt;
            }

            public void setReleaseDt(String releaseDt) {
                this.releaseDt = releaseDt;
            }

            public String getStartDt() {
                return startDt;
            }

            public void setStartDt(String startDt) {
                this.startDt = startDt;
            }

            /**
             * getStatus and getDataStatus return boxed values; a switch on either unboxes it and
             * throws NullPointerException when it is null.
             */
            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * updateUser and createUser are Integers, so an absent user reads null, not 0.
             */
            public Integer getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Integer updateUser) {
                this.updateUser = updateUser;
            }

            public String getWritDt() {
                return writDt;
            }

            /**
             * Like every setter in this file, stores the value as given with no trimming or
             * validation; passing null clears the field.
             */
            public void setWritDt(String writDt) {
                this.writDt = writDt;
            }
        }
    }
}

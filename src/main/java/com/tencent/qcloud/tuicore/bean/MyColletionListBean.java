/*
 * Models a paged server reply for a collection list: an outer envelope with a status code, message
 * and success flag wraps a DataBean holding page counters and a list of Records. Each Records item
 * carries many optional text fields, and only type and business drive behaviour, through
 * getItemType, which the com.chad multi-item adapter calls to pick a row layout for that item. All
 * other members are plain accessors that store and return exactly what they are given, with no
 * checks or copying. Each record also carries two flags, isEditable and isChceck, which default to
 * false and are not part of the type mapping.
 */
package com.tencent.qcloud.tuicore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Outer envelope; data stays null until setData is called, so callers must check it before reading
 * records from it.
 */
public class MyColletionListBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Defaults to false, so an envelope built without setSuccess reads as unsuccessful.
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
     * Page wrapper: current, pages, size and total are ints that default to 0, and total is kept
     * separately from records, so the two are not required to agree.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are typed Object, so a stored value comes back uncast and callers
         * must check its runtime type before using it.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard list: elements can be read only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> orders;
        /**
         * Null until setRecords is called; callers must handle both null and an empty list.
         */
        private List<Records> records;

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

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this DataBean.
         */
        public List<Records> getRecords() {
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

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list show
         * through getRecords.
         */
        public void setRecords(List<Records> records) {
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
         * One list entry; implementing MultiItemEntity lets a multi-type adapter ask each item for
         * its view type. Every String field is null until set.
         */
        public static class Records implements MultiItemEntity {

            private String area;
            private String belongId;
            private String business;
            private String chainName;
            private String chanMapType;
            private String companyName;
            private String content;
            private String dynamicType;
            private String dynamicTypeName;
            private String esDt;
            private String fileName;
            private String fileSize;
            private String fileType;
            private String fileUrl;
            private String issuingUnit;
            private String legalEntityName;
            private String logoPath;
            private String lprs;
            private String orgId;
            private String patTypeName;
            private String recId;
            private String recTime;
            private String regCapital;
            private String regStatusName;
            private String srcCodes;
            private String srcTable;
            private String statusName;
            private String textContent;
            private String thumbnailUrl;
            private String title;
            private String type;
            private String url;
            /**
             * userNickName and userNickname are two separate fields that differ only in letter
             * case; each has its own getter and setter, and setting one leaves the other
             * unchanged.
             */
            private String userNickName;
            private String userNickname;
            /**
             * Starts false; getItemType does not read it.
             */
            private boolean isEditable;

            public boolean isEditable() {
                return isEditable;
            }

            /**
             * Writes isEditable; the setter name drops the "is" prefix while the getter keeps it.
             */
            public void setEditable(boolean editable) {
                isEditable = editable;
            }

            public String getArea() {
                return area;
            }

            public String getBelongId() {
                return belongId;
            }

            public String getBusiness() {
                return business;
            }

            public String getChainName() {
                return chainName;
            }

            public String getChanMapType() {
                return chanMapType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getContent() {
                return content;
            }

            public String getDynamicType() {
                return dynamicType;
            }

            public String getDynamicTypeName() {
                return dynamicTypeName;
            }

            public String getEsDt() {
                return esDt;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getFileType() {
                return fileType;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getIssuingUnit() {
                return issuingUnit;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getLprs() {
                return lprs;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getPatTypeName() {
                return patTypeName;
            }

            public String getRecId() {
                return recId;
            }

            public String getRecTime() {
                return recTime;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public String getSrcCodes() {
                return srcCodes;
            }

            public String getSrcTable() {
                return srcTable;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTextContent() {
                return textContent;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Reads only the capital-N field; getUserNickname returns the other, independent one.
             */
            public String getUserNickName() {
                return userNickName;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public void setChainName(String chainName) {
                this.chainName = chainName;
            }

            public void setChanMapType(String chanMapType) {
                this.chanMapType = chanMapType;
            }

            /**
             * Writes the isChceck field declared further down; Java resolves fields across the
             * whole class body, so declaration order does not matter here.
             */
            public void setChceck(boolean chceck) {
                isChceck = chceck;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDynamicType(String dynamicType) {
                this.dynamicType = dynamicType;
            }

            public void setDynamicTypeName(String dynamicTypeName) {
                this.dynamicTypeName = dynamicTypeName;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setIssuingUnit(String issuingUnit) {
                this.issuingUnit = issuingUnit;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setLprs(String lprs) {
                this.lprs = lprs;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setPatTypeName(String patTypeName) {
                this.patTypeName = patTypeName;
            }

            public void setRecId(String recId) {
                this.recId = recId;
            }

            public void setRecTime(String recTime) {
                this.recTime = recTime;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setSrcCodes(String srcCodes) {
                this.srcCodes = srcCodes;
            }

            public void setSrcTable(String srcTable) {
                this.srcTable = srcTable;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * getItemType calls equals on this value, so leaving type null makes getItemType throw
             * NullPointerException.
             */
            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            /**
             * Defaults to false and changes only through setChceck.
             */
            private boolean isChceck;

            public boolean isChceck() {
                return isChceck;
            }

            // Maps the record's type and business codes to a list item view type.
            @Override
            public int getItemType() {
                // type must be non-null because equals is called on it; codes match as exact
                // strings, so "01" or " 1" fall through to the final default of 1.
                if (getType().equals("1")) {
                    return 1;
                } else if (getType().equals("2")) {
                    // The numbers cross over: type "2" yields view type 3 and type "3" yields 2,
                    // so the returned value is not the type code itself.
                    return 3;
                } else if (getType().equals("3")) {
                    return 2;
                } else if (getType().equals("4")) {
                    // Reached only when type is "4"; business must then be non-null, since equals
                    // is called on it. Example: type "4" with business "2" returns 9, and with
                    // business "8" returns 4.
                    if (getBusiness().equals("1")) {
                        return 5;

                    } else if (getBusiness().equals("2")) {
                        return 9;

                    } else if (getBusiness().equals("3")) {
                        return 11;

                    } else if (getBusiness().equals("4")) {
                        return 10;

                    } else if (getBusiness().equals("5")) {
                        // Business "5" maps to 1, the same view type as type "1" and as the
                        // fallback.
                        return 1;

                    } else if (getBusiness().equals("6")) {
                        return 8;
                    } else if (getBusiness().equals("7")) {
                        return 7;

                    } else if (getBusiness().equals("8")) {
                        return 4;
                    }
                }
                // Reached for any type other than "1" to "4", and for type "4" with a business
                // outside "1" to "8"; for example type "9", or type "4" with business "0", both
                // return 1.
                return 1;
            }
        }
    }
}

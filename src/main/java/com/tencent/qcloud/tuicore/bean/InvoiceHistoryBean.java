/*
 * Plain data holders for a paged list of invoice records, nested three levels deep. The outer
 * object carries an int code, a message, a success flag and a DataDTO. The DataDTO carries paging
 * counters and a list of RecordsDTO, and each RecordsDTO carries its own list of OrdersDTO. No
 * method computes, validates or converts anything: each getter returns its field as stored, and
 * each setter replaces it. With no declared constructor, a new instance starts with ints at 0,
 * booleans false and every reference null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * Outer level of the nesting. Because code and success are primitives, a missing value cannot be
 * told apart from a stored 0 or false once it is read back.
 */
public class InvoiceHistoryBean {

    /**
     * Stored as given. No set of allowed values or range is checked here, and 0 is both the
     * default and a value a caller can store.
     */
    private int code;
    /**
     * Null until setData is called. A caller reaching getData().getRecords() needs a null check at
     * each of the two steps.
     */
    private DataDTO data;
    /**
     * May be null. In that case toString prints msg='null', because string concatenation turns a
     * null reference into the text null.
     */
    private String msg;
    /**
     * Independent of code. Nothing here derives one from the other, so a caller can see success
     * false alongside any code value.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataDTO itself, not a copy, so changes made through the returned object
     * show up in this bean.
     */
    public DataDTO getData() {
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

    /**
     * Keeps the passed reference, so later changes the caller makes to that DataDTO are visible
     * here.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // DataDTO declares no toString, so the data part prints Object's default class name and
        // hash code rather than the counters or records. msg is wrapped in single quotes, while
        // code and success are printed bare.
        return "InvoiceHistoryBean{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                '}';
    }

    /**
     * Middle level holding four int counters plus the record list. Each counter is stored
     * independently. Nothing here makes pages agree with total and size, or makes the records list
     * hold size entries; those relations exist only if the code that sets them keeps them.
     */
    public static class DataDTO {

        /**
         * Stored with no bounds check, so zero or negative values are kept as given.
         */
        private int current;
        private int pages;
        /**
         * Null until set, and a null list and an empty list are different states here. Readers
         * must handle both before iterating.
         */
        private List<RecordsDTO> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the same list object the setter received, or null if setRecords was never
         * called. Adding to or removing from it changes this DataDTO.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the reference without copying, so the caller and this object then share one list.
         */
        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Innermost record of forty-one fields mixing Strings and ints. Several fields come as a
         * number next to text that nothing here keeps in step, such as status with statusName.
         * Dates and times are plain Strings, and two nested values, orders and taxRate, need care:
         * one is a shared list, the other text.
         */
        public static class RecordsDTO {

            private String area;
            /**
             * Kept as a String, so leading zeros and separators survive exactly as stored.
             */
            private String bankAccount;
            private String bankName;
            private String city;
            private String content;
            private int createDept;
            /**
             * All time fields in this class are plain Strings. No parsing or format check happens,
             * so comparing two of them compares text, not points in time.
             */
            private String createTime;
            /**
             * A String here, while OrdersDTO.createUser is an int. Values cannot be copied between
             * the two without conversion.
             */
            private String createUser;
            private String email;
            /**
             * Plain text that nothing in these classes reads. This includes
             * InvoiceHistoryGroupBean, which gets its mouth value only through setMouth.
             */
            private String groupMonth;
            /**
             * An int code next to the header text. Nothing here derives one from the other or
             * checks that they match.
             */
            private int headType;
            private String header;
            private String headerId;
            /**
             * A String id, unlike OrdersDTO.id, which is an int.
             */
            private String id;
            private String invoiceNumber;
            private int invoiceType;
            /**
             * An int flag whose values have no meaning defined in this class. Unset, it reads 0,
             * the same as a stored 0.
             */
            private int isDeleted;
            private String nature;
            /**
             * Stored as given. Nothing checks it against the number of entries in orders.
             */
            private int number;
            /**
             * Both in and out values are kept as opaque text. Any structure inside them is left to
             * the caller to parse.
             */
            private String openInParam;
            private String openOutParam;
            private String openTime;
            /**
             * Null until set. It is stored and returned by reference, like the other lists in this
             * file.
             */
            private List<OrdersDTO> orders;
            /**
             * A String with no check here that it is well formed or non-empty.
             */
            private String pdfAddr;
            /**
             * A whole-number int with no unit or scale applied in this class. It is not derived
             * from the prices of the entries in orders.
             */
            private int price;
            private String productName;
            private String province;
            private String reason;
            private String receiveName;
            private String receiverPhone;
            private String redReqTime;
            private String redTime;
            private String registerAddress;
            private String registerPhone;
            private String remark;
            /**
             * The number here and the statusName text are set separately, so a caller that changes
             * one must change the other itself.
             */
            private int status;
            private String statusName;
            /**
             * Held as text, so any arithmetic on it needs the caller to parse it first.
             */
            private String taxRate;
            private String unifiedCreditCode;
            private String updateTime;
            private String updateUser;

            public String getArea() {
                return area;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCity() {
                return city;
            }

            public String getContent() {
                return content;
            }

            public int getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getEmail() {
                return email;
            }

            public String getGroupMonth() {
                return groupMonth;
            }

            public int getHeadType() {
                return headType;
            }

            public String getHeader() {
                return header;
            }

            public String getHeaderId() {
                return headerId;
            }

            public String getId() {
                return id;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getNature() {
                return nature;
            }

            public int getNumber() {
                return number;
            }

            public String getOpenInParam() {
                return openInParam;
            }

            public String getOpenOutParam() {
                return openOutParam;
            }

            public String getOpenTime() {
                return openTime;
            }

            /**
             * Returns the live list, which may be null. Iterate only after a null check.
             */
            public List<OrdersDTO> getOrders() {
                return orders;
            }

            public String getPdfAddr() {
                return pdfAddr;
            }

            public int getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            public String getProvince() {
                return province;
            }

            public String getReason() {
                return reason;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getRedReqTime() {
                return redReqTime;
            }

            public String getRedTime() {
                return redTime;
            }

            public String getRegisterAddress() {
                return registerAddress;
            }

            public String getRegisterPhone() {
                return registerPhone;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTaxRate() {
                return taxRate;
            }

            public String getUnifiedCreditCode() {
                return unifiedCreditCode;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDept(int createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGroupMonth(String groupMonth) {
                this.groupMonth = groupMonth;
            }

            public void setHeadType(int headType) {
                this.headType = headType;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public void setHeaderId(String headerId) {
                this.headerId = headerId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                this.invoiceNumber = invoiceNumber;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOpenInParam(String openInParam) {
                this.openInParam = openInParam;
            }

            public void setOpenOutParam(String openOutParam) {
                this.openOutParam = openOutParam;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            /**
             * Stores the reference without copying, so the caller and this record share the list
             * afterwards.
             */
            public void setOrders(List<OrdersDTO> orders) {
                this.orders = orders;
            }

            public void setPdfAddr(String pdfAddr) {
                this.pdfAddr = pdfAddr;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setRedReqTime(String redReqTime) {
                this.redReqTime = redReqTime;
            }

            public void setRedTime(String redTime) {
                this.redTime = redTime;
            }

            public void setRegisterAddress(String registerAddress) {
                this.registerAddress = registerAddress;
            }

            public void setRegisterPhone(String registerPhone) {
                this.registerPhone = registerPhone;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTaxRate(String taxRate) {
                this.taxRate = taxRate;
            }

            public void setUnifiedCreditCode(String unifiedCreditCode) {
                this.unifiedCreditCode = unifiedCreditCode;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            @Override
            public String toString() {
                // Builds one line with all forty-one fields in declaration order. Most String
                // fields are wrapped in single quotes, but createUser, headerId, id and updateUser
                // are printed bare even though they are Strings. The orders field expands through
                // the list's own toString, which for standard JDK lists calls each
                // OrdersDTO.toString in turn.
                return "RecordsDTO{" +
                        "area='" + area + '\'' +
                        ", bankAccount='" + bankAccount + '\'' +
                        ", bankName='" + bankName + '\'' +
                        ", city='" + city + '\'' +
                        ", content='" + content + '\'' +
                        ", createDept=" + createDept +
                        ", createTime='" + createTime + '\'' +
                        ", createUser=" + createUser +
                        ", email='" + email + '\'' +
                        ", groupMonth='" + groupMonth + '\'' +
                        ", headType=" + headType +
                        ", header='" + header + '\'' +
                        ", headerId=" + headerId +
                        ", id=" + id +
                        ", invoiceNumber='" + invoiceNumber + '\'' +
                        ", invoiceType=" + invoiceType +
                        ", isDeleted=" + isDeleted +
                        ", nature='" + nature + '\'' +
                        ", number=" + number +
                        ", openInParam='" + openInParam + '\'' +
                        ", openOutParam='" + openOutParam + '\'' +
                        ", openTime='" + openTime + '\'' +
                        ", orders=" + orders +
                        ", pdfAddr='" + pdfAddr + '\'' +
                        ", price=" + price +
                        ", productName='" + productName + '\'' +
                        ", province='" + province + '\'' +
                        ", reason='" + reason + '\'' +
                        ", receiveName='" + receiveName + '\'' +
                        ", receiverPhone='" + receiverPhone + '\'' +
                        ", redReqTime='" + redReqTime + '\'' +
                        ", redTime='" + redTime + '\'' +
                        ", registerAddress='" + registerAddress + '\'' +
                        ", registerPhone='" + registerPhone + '\'' +
                        ", remark='" + remark + '\'' +
                        ", status=" + status +
                        ", statusName='" + statusName + '\'' +
                        ", taxRate='" + taxRate + '\'' +
                        ", unifiedCreditCode='" + unifiedCreditCode + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", updateUser=" + updateUser +
                        '}';
            }

            /**
             * Order entry nested in a record, with twenty-eight fields. Several int codes sit
             * beside a Name String, as with buyType, payStatus and payType. Each code and its text
             * are set separately, and no setter updates the other.
             */
            public static class OrdersDTO {

                private String accountCode;
                private String buyAccount;
                private int buyType;
                private String buyTypeName;
                /**
                 * An int, so an unset value reads 0 and cannot be told apart from a stored 0.
                 */
                private int buyUserId;
                private int byPlatform;
                /**
                 * canInvoice and isInvoice are separate ints, and nothing keeps them consistent.
                 */
                private int canInvoice;
                private int createDept;
                private String createTime;
                /**
                 * An int here, but a String in RecordsDTO.createUser.
                 */
                private int createUser;
                private int fromV1;
                /**
                 * An int id, while RecordsDTO.id is a String. Matching an order against String ids
                 * needs a conversion first.
                 */
                private int id;
                private String identificationCode;
                private int isContracted;
                private int isDeleted;
                private int isInvoice;
                private String outTradeNo;
                /**
                 * Stored apart from payStatusName, so the text may describe a different value than
                 * this int if only one is updated.
                 */
                private int payStatus;
                private String payStatusName;
                private String payTime;
                private int payType;
                private String payTypeName;
                /**
                 * preferentialPrice and price are whole-number ints stored independently. Nothing
                 * here derives one from the other or from RecordsDTO.price, and neither is checked
                 * to be non-negative.
                 */
                private int preferentialPrice;
                private int price;
                /**
                 * A single String despite the plural name. Any splitting into separate names is up
                 * to the caller.
                 */
                private String productNames;
                private int status;
                private String updateTime;
                private int updateUser;

                public String getAccountCode() {
                    return accountCode;
                }

                public String getBuyAccount() {
                    return buyAccount;
                }

                public int getBuyType() {
                    return buyType;
                }

                public String getBuyTypeName() {
                    return buyTypeName;
                }

                public int getBuyUserId() {
                    return buyUserId;
                }

                public int getByPlatform() {
                    return byPlatform;
                }

                public int getCanInvoice() {
                    return canInvoice;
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

                public int getFromV1() {
                    return fromV1;
                }

                public int getId() {
                    return id;
                }

                public String getIdentificationCode() {
                    return identificationCode;
                }

                public int getIsContracted() {
                    return isContracted;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public int getIsInvoice() {
                    return isInvoice;
                }

                public String getOutTradeNo() {
                    return outTradeNo;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public String getPayStatusName() {
                    return payStatusName;
                }

                public String getPayTime() {
                    return payTime;
                }

                public int getPayType() {
                    return payType;
                }

                public String getPayTypeName() {
                    return payTypeName;
                }

                public int getPreferentialPrice() {
                    return preferentialPrice;
                }

                /**
                 * Returns the raw int as stored, with no formatting or scaling applied.
                 */
                public int getPrice() {
                    return price;
                }

                public String getProductNames() {
                    return productNames;
                }

                public int getStatus() {
                    return status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public int getUpdateUser() {
                    return updateUser;
                }

                public void setAccountCode(String accountCode) {
                    this.accountCode = accountCode;
                }

                public void setBuyAccount(String buyAccount) {
                    this.buyAccount = buyAccount;
                }

                public void setBuyType(int buyType) {
                    this.buyType = buyType;
                }

                public void setBuyTypeName(String buyTypeName) {
                    this.buyTypeName = buyTypeName;
                }

                public void setBuyUserId(int buyUserId) {
                    this.buyUserId = buyUserId;
                }

                public void setByPlatform(int byPlatform) {
                    this.byPlatform = byPlatform;
                }

                public void setCanInvoice(int canInvoice) {
                    this.canInvoice = canInvoice;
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

                public void setFromV1(int fromV1) {
                    this.fromV1 = fromV1;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdentificationCode(String identificationCode) {
                    this.identificationCode = identificationCode;
                }

                public void setIsContracted(int isContracted) {
                    this.isContracted = isContracted;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setIsInvoice(int isInvoice) {
                    this.isInvoice = isInvoice;
                }

                public void setOutTradeNo(String outTradeNo) {
                    this.outTradeNo = outTradeNo;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public void setPayStatusName(String payStatusName) {
                    this.payStatusName = payStatusName;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                }

                public void setPayTypeName(String payTypeName) {
                    this.payTypeName = payTypeName;
                }

                public void setPreferentialPrice(int preferentialPrice) {
                    this.preferentialPrice = preferentialPrice;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setProductNames(String productNames) {
                    this.productNames = productNames;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(int updateUser) {
                    this.updateUser = updateUser;
                }

                @Override
                public String toString() {
                    // Prints all twenty-eight fields in declaration order. Every String is wrapped
                    // in single quotes and every int is printed bare, so unset ints show as 0 and
                    // unset Strings as 'null'.
                    return "OrdersDTO{" +
                            "accountCode='" + accountCode + '\'' +
                            ", buyAccount='" + buyAccount + '\'' +
                            ", buyType=" + buyType +
                            ", buyTypeName='" + buyTypeName + '\'' +
                            ", buyUserId=" + buyUserId +
                            ", byPlatform=" + byPlatform +
                            ", canInvoice=" + canInvoice +
                            ", createDept=" + createDept +
                            ", createTime='" + createTime + '\'' +
                            ", createUser=" + createUser +
                            ", fromV1=" + fromV1 +
                            ", id=" + id +
                            ", identificationCode='" + identificationCode + '\'' +
                            ", isContracted=" + isContracted +
                            ", isDeleted=" + isDeleted +
                            ", isInvoice=" + isInvoice +
                            ", outTradeNo='" + outTradeNo + '\'' +
                            ", payStatus=" + payStatus +
                            ", payStatusName='" + payStatusName + '\'' +
                            ", payTime='" + payTime + '\'' +
                            ", payType=" + payType +
                            ", payTypeName='" + payTypeName + '\'' +
                            ", preferentialPrice=" + preferentialPrice +
                            ", price=" + price +
                            ", productNames='" + productNames + '\'' +
                            ", status=" + status +
                            ", updateTime='" + updateTime + '\'' +
                            ", updateUser=" + updateUser +
                            '}';
                }
            }
        }
    }
}

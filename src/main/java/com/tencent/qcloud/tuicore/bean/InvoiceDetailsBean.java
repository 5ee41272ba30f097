/*
 * Holds one invoice-detail result as a three-level object graph. The outer envelope has a numeric
 * code, a message, a success flag and one DataDTO payload. The DataDTO carries the invoice's
 * header, bank, address, status and timing fields plus a list of OrdersDTO entries, and each
 * OrdersDTO describes one order with its payment and invoicing flags. No method computes anything:
 * every field is a private, mutable slot reached through a plain getter and setter, with no
 * validation or cross-field checks. Objects start empty through the implicit no-argument
 * constructors and are filled field by field, and toString chains down the graph, so printing the
 * envelope prints the payload and every order in it.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 发票详情 实体类
 */
public class InvoiceDetailsBean {

    /**
     * Builds a one-line description by string concatenation. A null data or msg prints as the text
     * null rather than failing, and only msg is wrapped in single quotes. Example: code 200,
     * success true, msg ok and no payload give InvoiceDetailsBean{code=200, data=null, msg='ok',
     * success=true}.
     */
    @Override
    public String toString() {
        // Concatenating data calls DataDTO.toString, which in turn pulls in the orders list, so
        // the length of this text grows with the number of orders held.
        return "InvoiceDetailsBean{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                '}';
    }

    /**
     * Defaults to 0 when never set, so a caller reading it cannot tell an unset code from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until setData is called, so callers of getData must handle null before reaching into
     * the payload.
     */
    private DataDTO data;
    private String msg;
    /**
     * Defaults to false and is stored apart from code. Nothing here ties success to any code
     * value, so the two can be set to disagree.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held payload object itself, not a copy, so changes made through the returned
     * reference show up in this envelope too.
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

    /**
     * Setters store their argument as given, with no range or null checks. Any int, null object or
     * null string is accepted.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference, so afterwards the caller and this envelope share the same DataDTO
     * instance.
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


    /**
     * Static nested class, so it can be created and passed around without an enclosing
     * InvoiceDetailsBean. Reference fields start null and int fields start 0 until their setters
     * run.
     */
    public static class DataDTO {
        /**
         * Lists fields sorted by name, with capitals ordering before lower-case letters, as in
         * headType before header. Orders is placed between openTime and pdfAddr even though it is
         * declared last. Most strings are quoted, while ints and the orders list are not.
         */
        @Override
        public String toString() {
            // Appending orders uses the list's own toString, which for standard Java lists prints
            // each element through OrdersDTO.toString inside square brackets. A list that was
            // never set prints as null.
            return "DataDTO{" +
                    "area='" + area + '\'' +
                    ", bankAccount='" + bankAccount + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", city='" + city + '\'' +
                    ", content='" + content + '\'' +
                    ", createDept=" + createDept +
                    ", createTime='" + createTime + '\'' +
                    ", createUser='" + createUser + '\'' +
                    ", email='" + email + '\'' +
                    ", groupMonth='" + groupMonth + '\'' +
                    ", headType=" + headType +
                    ", header='" + header + '\'' +
                    ", headerId=" + headerId +
                    ", id='" + id + '\'' +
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

        private String area;
        private String bankAccount;
        private String bankName;
        private String city;
        private String content;
        /**
         * An int, so it defaults to 0, while the neighbouring createUser and createTime are
         * strings that default to null.
         */
        private int createDept;
        private String createTime;
        private String createUser;
        private String email;
        private String groupMonth;
        /**
         * headType is an int kept beside the text fields header and headerId. Nothing here links
         * the number to either string, so the code filling the object decides whether they match.
         */
        private int headType;
        private String header;
        private String headerId;
        /**
         * The identifier is text, so comparisons against it need equals rather than ==.
         */
        private String id;
        private String invoiceNumber;
        private int invoiceType;
        /**
         * Deletion flag held as an int, not a boolean. Any number, not just 0 and 1, can be stored
         * and is read back unchanged.
         */
        private int isDeleted;
        private String nature;
        private int number;
        /**
         * openInParam and openOutParam are kept as opaque text. Nothing in this class parses or
         * checks their contents.
         */
        private String openInParam;
        private String openOutParam;
        /**
         * Timestamps such as createTime, openTime, redReqTime, redTime and updateTime are plain
         * strings. No date parsing or format check happens here, so ordering or comparing them by
         * time needs parsing by the caller.
         */
        private String openTime;
        private String pdfAddr;
        /**
         * The amount is kept as text: a value such as 12.50 stays exactly the string 12.50, and a
         * caller must parse it before doing arithmetic.
         */
        private String price;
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
         * status and statusName are stored independently. Setting one never updates the other, so
         * they stay consistent only if the code filling this object sets both.
         */
        private int status;
        private String statusName;
        /**
         * The tax rate is text like price, so a value arrives and leaves in whatever format was
         * set, with no numeric conversion here.
         */
        private String taxRate;
        private String unifiedCreditCode;
        private String updateTime;
        private String updateUser;
        /**
         * Null until setOrders runs, and it may also be an empty list. Code iterating it must
         * check for null first.
         */
        private List<OrdersDTO> orders;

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

        public String getPdfAddr() {
            return pdfAddr;
        }

        public String getPrice() {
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

        /**
         * Returns this same list, not a copy, so adding or removing elements through the result
         * changes this object and its toString output.
         */
        public List<OrdersDTO> getOrders() {
            return orders;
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

        public void setPdfAddr(String pdfAddr) {
            this.pdfAddr = pdfAddr;
        }

        public void setPrice(String price) {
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

        /**
         * Keeps the caller's list instance rather than copying it, so later edits the caller makes
         * to that list are visible here.
         */
        public void setOrders(List<OrdersDTO> orders) {
            this.orders = orders;
        }

        /**
         * Static nested inside DataDTO, so outside code names it
         * InvoiceDetailsBean.DataDTO.OrdersDTO. One instance stands for one element of the orders
         * list and holds no link back to its parent.
         */
        public static class OrdersDTO {
            private String accountCode;
            private String buyAccount;
            /**
             * buyType and buyTypeName, like payType with payTypeName and payStatus with
             * payStatusName, are separate fields that nothing here keeps in step.
             */
            private int buyType;
            private String buyTypeName;
            private String buyUserId;
            private int byPlatform;
            /**
             * canInvoice, isContracted and isInvoice are int flags with no range check. Each holds
             * whatever number is set and defaults to 0.
             */
            private int canInvoice;
            private int createDept;
            private String createTime;
            private String createUser;
            private int fromV1;
            /**
             * Text identifier, independent of the DataDTO id field of the same name, and is
             * compared with equals.
             */
            private String id;
            private String identificationCode;
            private int isContracted;
            private int isDeleted;
            private int isInvoice;
            private String outTradeNo;
            private int payStatus;
            private String payStatusName;
            private String payTime;
            private int payType;
            private String payTypeName;
            /**
             * Held as an int while price is a String, so this field holds whole numbers only.
             * Comparing the two requires parsing price first.
             */
            private int preferentialPrice;
            private String price;
            private String productNames;
            private int status;
            private String updateTime;
            private String updateUser;

            /**
             * Prints fields sorted by name, and a null field prints as null. Quotes are no type
             * hint here, since String fields such as buyUserId, createUser, id, price and
             * updateUser print without them.
             */
            @Override
            public String toString() {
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

            public String getBuyUserId() {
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

            public String getCreateUser() {
                return createUser;
            }

            public int getFromV1() {
                return fromV1;
            }

            public String getId() {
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

            public String getPrice() {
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

            public String getUpdateUser() {
                return updateUser;
            }

            /**
             * As in the outer classes, each setter stores its argument directly, with no
             * validation, trimming or normalisation.
             */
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

            public void setBuyUserId(String buyUserId) {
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

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setFromV1(int fromV1) {
                this.fromV1 = fromV1;
            }

            public void setId(String id) {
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

            /**
             * Keeps the text exactly as given, so any spacing or symbol in it passes unchanged
             * into toString and into any caller that parses it.
             */
            public void setPrice(String price) {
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

            /**
             * Like every setter in the graph, it accepts null, which toString then shows as
             * updateUser=null.
             */
            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}

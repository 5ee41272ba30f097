/*
 * Read-only holder for a paged list of records, each holding header, bank, address and contact
 * strings plus three int fields. code, msg and success wrap a data object with pages and records;
 * only the record type is Serializable, so single records can be passed where Java serialization
 * is needed while the wrappers cannot.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class HaveHeaderBean {
    private int code;
    private DataDTO data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO {
        /**
         * Unlike the follow lists, data here has pages but no total field, so a record count must
         * come from records.size().
         */
        private int pages;
        private List<RecordsDTO> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        /**
         * Serializable with no serialVersionUID, so the JVM computes one from the class shape;
         * adding or removing a field changes it and breaks reading objects written before.
         */
        public static class RecordsDTO implements Serializable {
            private String area;
            private String bankAccount;
            private String bankName;
            private String city;
            private String email;
            private String header;
            /**
             * headerType, invoiceType and isDefault are raw ints with no checks; an absent value
             * reads as 0.
             */
            private int headerType;
            private String id;
            private int invoiceType;
            /**
             * isDefault is an int, not a boolean, so callers compare it to a number.
             */
            private int isDefault;
            private String province;
            private String receiverPhone;
            private String registerAddress;
            private String remark;
            private String unifiedCreditCode;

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

            public String getEmail() {
                return email;
            }

            public String getHeader() {
                return header;
            }

            public int getHeaderType() {
                return headerType;
            }

            public String getId() {
                return id;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public String getProvince() {
                return province;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getRegisterAddress() {
                return registerAddress;
            }

            public String getRemark() {
                return remark;
            }

            public String getUnifiedCreditCode() {
                return unifiedCreditCode;
            }
        }
    }
}

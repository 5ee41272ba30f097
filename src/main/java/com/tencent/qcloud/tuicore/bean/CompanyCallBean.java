/*
 * Holds a reply whose data is a list of entries, each with a company phone string and a data
 * source string. Only getters are provided, so the list and its entries are filled by reflection
 * or not at all, and getData may return null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 根据手机号拨打企业
 */
public class CompanyCallBean {

    /**
     * msg : 请求成功
     * code : 1
     * success : true
     */

    private Integer code;
    private String msg;
    private Boolean success;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String companyPhone;
        private String dataSource;

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getDataSource() {
            return dataSource;
        }
    }
}

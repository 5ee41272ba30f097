/*
 * Holds a reply whose data is a list of code types, each with a type code, a display name and a
 * list of conditions. The class offers getters only, so its values are set by reflection or not at
 * all, and any getter, including the boxed code and success, can return null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class CityCodeBean {

    /**
     * data : [{"codeType":"gszclx","codeTypeName":"工商注册类型","conditions":[{"code":"-DIBbVZg1V2ZKqmFokpV","name":"其他","remark":"","status":"1"},{"code":"00KgGs30TVmfCX0uOiaj","name":"非有限合伙制基金管理公司","remark":"","status":"1"},{"code":"Q7QFLPPUoFxEUrXszA_5h","name":"非非有限合伙制基金管理公司","remark":"","status":"1"}]}]
     * msg : 获取成功
     * code : 0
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
        /**
         * codeType : gszclx
         * codeTypeName : 工商注册类型
         * conditions : [{"code":"-DIBbVZg1V2ZKqmFokpV","name":"其他","remark":"","status":"1"},{"code":"00KgGs30TVmfCX0uOiaj","name":"非有限合伙制基金管理公司","remark":"","status":"1"},{"code":"Q7QFLPPUoFxEUrXszA_5h","name":"非非有限合伙制基金管理公司","remark":"","status":"1"}]
         */

        private String codeType;
        private String codeTypeName;
        /**
         * Its elements reuse GetInduClassBean.DataBean instead of a type declared here, so changes
         * to that class change what each condition holds.
         */
        private List<GetInduClassBean.DataBean> conditions;

        public String getCodeType() {
            return codeType;
        }

        public String getCodeTypeName() {
            return codeTypeName;
        }

        public List<GetInduClassBean.DataBean> getConditions() {
            return conditions;
        }

    }
}

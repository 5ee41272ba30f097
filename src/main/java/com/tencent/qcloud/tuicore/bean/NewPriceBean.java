/*
 * Holds a price list: a status wrapper of code, msg and success around a list of DataBean entries,
 * each with a function code, a name and a list of VipPrincingPackageInfoListBean rows. Each row
 * carries indicator fields, display and highlight flags, price strings and counts, and reports its
 * indicatorType as its list item type, so an adapter that reads MultiItemEntity types can pick a
 * row layout from that field. Several accessors use names that differ from their fields, so
 * accessor-based and field-based code see different property names. Both nested levels are
 * Serializable for Java serialization.
 */
package com.tencent.qcloud.tuicore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 版本价格
 */
public class NewPriceBean {


    private String msg;
    private int code;
    private boolean success;




    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * data is null until set; nothing here creates an empty list, so callers check for null before
     * looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, and its list holds Serializable rows, so a whole entry can go through Java
     * serialization as long as the list implementation is itself serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {


        private String functionCode;
        private String functionName;
        private List<VipPrincingPackageInfoListBean> indicatorList;

        public String getFunctionCode() {
            return functionCode;
        }

        /**
         * Accessor names differ from fields: getServiceName and setServiceName read and write
         * functionName, and the VipPrincingPackageInfoList pair reads and writes indicatorList.
         */
        public String getServiceName() {
            return functionName;
        }

        public List<VipPrincingPackageInfoListBean> getVipPrincingPackageInfoList() {
            return indicatorList;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public void setServiceName(String functionName) {
            this.functionName = functionName;
        }

        public void setVipPrincingPackageInfoList(List<VipPrincingPackageInfoListBean> indicatorList) {
            this.indicatorList = indicatorList;
        }

        public static class VipPrincingPackageInfoListBean implements MultiItemEntity, Serializable {
            /**
             * getItemType returns the raw indicatorType with no mapping to these constants, so a
             * row lines up with NUM, AGREE or MOREAGREE only when indicatorType holds 1, 2 or 3.
             */
            public static final int NUM = 1;
            public static final int AGREE = 2;//一般可配置可不配置
            public static final int MOREAGREE = 3;//特殊可配置

            /**
             * A row's functionCode is its own field; nothing ties it to the functionCode of the
             * enclosing DataBean, so the two agree only if both are set alike.
             */
            private String functionCode;
            //数量起始值(除buff外不展示)
            private String initialIndicatorValue;
            /**
             * Reads and writes the additionalPrice field under the name functionBasePrice, so
             * accessor-based code sees a property functionBasePrice.
             */
            public String getFunctionBasePrice() {
                return additionalPrice;
            }

            public void setFunctionBasePrice(String functionBasePrice) {
                this.additionalPrice = functionBasePrice;
            }

            public String getInitialIndicatorName() {
                // Returns "" in place of null, so callers can put the name into text without a
                // null check; there is no setter, so the field is filled only by direct field
                // access.
                return initialIndicatorName==null?"":initialIndicatorName;
            }

            public String getInitialIndicatorValue() {
                return initialIndicatorValue;
            }

            public void setInitialIndicatorValue(String initialIndicatorValue) {
                this.initialIndicatorValue = initialIndicatorValue;
            }

            //最初的配置单位名称
            private String initialIndicatorName;
            //单位价格
            private String additionalPrice;
            private String indicatorName;
            private String indicatorRule;
            private int indicatorCode;
            //指标展示字段 是否勾选 1 勾选 2 未勾选
            private int indicatorDisplay;
            //功能展示标识 是否勾选 1 勾选 2 未勾选
            private int functionDisplay;
            //是否高亮 1高亮 2默认
            private int highLight;
            //指标数量（仅当指标类型为1时） 传空表示不展示数量及加减号，不传的话取默认值1，单位数正显示
            private int indicatorNum ;
            /**
             * stackNum and name start as "", so getNum and getName return "" rather than null
             * until a value is stored; passing null to their setters brings null back.
             */
            private String stackNum="";
            //库存单位列表 传空表示不展示单位及折扣，不传请选择展示默认值：月
            private int dataUnit;
            private String name="";
            //判断是否是不是终端套餐展示
            private int indicatorType;
            //属性变量
            private String regionalRule;

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getDataUnit() {
                return dataUnit;
            }

            public void setDataUnit(int dataUnit) {
                this.dataUnit = dataUnit;
            }

            /**
             * indicatorNum and dataUnit are primitive ints, so they cannot hold an empty value;
             * unset, each reads 0.
             */
            public int getIndicatorNum() {
                return indicatorNum;
            }

            public void setIndicatorNum(int indicatorNum) {
                this.indicatorNum = indicatorNum;
            }


            public String getNum() {
                return stackNum;
            }

            public void setNum(String stackNum) {
                this.stackNum = stackNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * highLight and regionalRule have getters but no setters, so they keep 0 and null
             * unless filled by direct field access.
             */
            public int getHighLight() {
                return highLight;
            }

            public int getIndicatorType() {
                return indicatorType;
            }

            public void setIndicatorType(int indicatorType) {
                this.indicatorType = indicatorType;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public int getFunctionDisplay() {
                return functionDisplay;
            }

            public void setFunctionDisplay(int functionDisplay) {
                this.functionDisplay = functionDisplay;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getIndicatorName() {
                return indicatorName;
            }

            public void setIndicatorName(String indicatorName) {
                this.indicatorName = indicatorName;
            }


            public int getIndicatorDisplay() {
                return indicatorDisplay;
            }

            public void setIndicatorDisplay(int indicatorDisplay) {
                this.indicatorDisplay = indicatorDisplay;
            }

            public String getIndicatorRule() {
                return indicatorRule;
            }

            public void setIndicatorRule(String indicatorRule) {
                this.indicatorRule = indicatorRule;
            }

            public int getIndicatorCode() {
                return indicatorCode;
            }

            public void setIndicatorCode(int indicatorCode) {
                this.indicatorCode = indicatorCode;
            }

            // 列表条目类型即指标类型
            @Override
            public int getItemType() {
                return indicatorType;
            }

            public String getRegionalRule() {
                return regionalRule;
            }

            /**
             * 区域规则
             */
            public static class IndicatorRule {
                /**
                 * This nested type is separate from the indicatorRule field, which is a plain
                 * String; it has only a getter, so its regionalRule is set only by direct field
                 * access.
                 */
                private String regionalRule;

                public String getRegionalRule() {
                    return regionalRule;
                }
            }
        }
    }
}

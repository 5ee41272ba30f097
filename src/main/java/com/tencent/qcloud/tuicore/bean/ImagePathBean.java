/*
 * Holds a response of code, message, success flag and a list of DataBean entries, each with a
 * code, name, path and isDisable value. There are getters only, with no setters or constructors,
 * so fields are filled only by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ImagePathBean {
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {

        private String code;
        /**
         * isDisable is an Integer, so getIsDisable() returns null when unset. Compare it with
         * equals rather than unboxing it.
         */
        private Integer isDisable;
        private String name;
        private String path;

        public String getCode() {
            return code;
        }

        public Integer getIsDisable() {
            return isDisable;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}

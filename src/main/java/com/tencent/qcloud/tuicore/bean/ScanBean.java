/*
 * Read-only result holder for a status code, a payload with one tag string, a message and a
 * success flag, exposed only through getters.
 */
package com.tencent.qcloud.tuicore.bean;

public class ScanBean {

    /**
     * code : 200
     * data : {"tag":"72d7857d-b4a8-4f51-94"}
     * msg : æ­¤åŠŸèƒ½æ­£åœ¨å…¨åŠ›å¼€å‘ä¸­...
     * success : true
     */

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a boxed Boolean that stays null when absent, so using it directly in an if unboxes
     * null and throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * tag : 72d7857d-b4a8-4f51-94
         */

        private String tag;

        public String getTag() {
            return tag;
        }


    }
}

/*
 * Reads a response carrying a code, a message, a success flag and a static DataBean with two id
 * strings. It has getters only, with no setters or constructors, so its private fields can only be
 * filled by reflection and otherwise stay null.
 */
package com.tencent.qcloud.tuicore.bean;

public class SDKidBean {

    /**
     * code : 1001
     * data : {"appletId":"APPLET_ID","sdkAppId":"SDK_APP_ID"}
     * msg : 成功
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

    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * appletId : APPLET_ID
         * sdkAppId : SDK_APP_ID
         */

        private String appletId;
        private String sdkAppId;

        public String getAppletId() {
            return appletId;
        }

        public String getSdkAppId() {
            return sdkAppId;
        }
    }
}

/*
 * Wraps one region code string, set only by the constructor and never read back here, plus a
 * nested class whose three client fields keep fixed defaults.
 */
package com.tencent.qcloud.tuicore.bean;

public class SaveCityBean {


    /**
     * regionCode : 110000
     */

    private String regionCode;


    public SaveCityBean(String regionCode) {

        this.regionCode = regionCode;
    }

    public static class ClientInfoDTOBean {
        /**
         * platform : mobile
         * system : android
         * visitIp :
         */

        private String platform = "mobile";
        private String system = "android";
        private String visitIp = "";


    }
}

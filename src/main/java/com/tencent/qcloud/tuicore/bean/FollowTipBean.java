/*
 * Holds a response envelope whose data part gives follow counts and a pop-up flag, as in the
 * example above, and it exposes only getters.
 */
package com.tencent.qcloud.tuicore.bean;

public class FollowTipBean {

    /**
     * code : 0
     * data : {"already":0,"isPop":true,"surplus":10}
     * msg : 操作成功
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
         * already : 0
         * isPop : true
         * surplus : 10
         */

        private Integer already;
        /**
         * Primitive boolean, so an absent value reads as false rather than null. already and
         * surplus, being Integers, stay null instead.
         */
        private boolean isPop;
        private Integer surplus;

        public Integer getAlready() {
            return already;
        }

        public boolean isPop() {
            return isPop;
        }

        public Integer getSurplus() {
            return surplus;
        }


    }
}

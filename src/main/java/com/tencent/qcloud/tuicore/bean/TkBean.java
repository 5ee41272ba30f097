/*
 * Holds private fields with no constructor or accessors, so values get in and out only through
 * reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class TkBean {

    private Integer actionType;
    private String inviter;
    private String inviteID;
    private Boolean onlineUserOnly;
    private Integer timeout;
    private Integer businessID;
    private DataBean data;
    private List<String> inviteeList;

    /**
     * This is a non-static inner class, so each DataBean needs an enclosing TkBean instance to be
     * created.
     */
    public class DataBean{

        private Integer call_type;
        private Integer room_id;
        private Integer version;
        private String  businessID;
    }
}

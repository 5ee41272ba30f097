package com.tencent.qcloud.tuicore.bean;

import java.util.Date;

/**
 * Neither date field has accessors in this class.
 */
public class RequestOderListBean extends PagingBean{

    /**
     * createEndDate is fixed when the object is built, in Date.toString() form and the default
     * time zone. createStartDate is a fixed literal in yyyy-MM-dd HH:mm:ss form.
     */
    private String createEndDate = new Date().toString();
    private String createStartDate = "2019-11-11 11:11:11";

}

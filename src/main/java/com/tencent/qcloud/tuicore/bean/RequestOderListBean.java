package com.tencent.qcloud.tuicore.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Neither date field has accessors in this class.
 */
public class RequestOderListBean extends PagingBean{

    /**
     * createEndDate is fixed when the object is built, in yyyy-MM-dd HH:mm:ss form and the default
     * time zone. createStartDate is a fixed literal in yyyy-MM-dd HH:mm:ss form.
     */
    private String createEndDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    private String createStartDate = "2019-11-11 11:11:11";

}

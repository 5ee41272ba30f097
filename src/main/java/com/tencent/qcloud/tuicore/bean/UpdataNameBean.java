/*
 * Request body holding an id, a real name and a position; the constructor takes the id first.
 */
package com.tencent.qcloud.tuicore.bean;

public class UpdataNameBean {
    private String realName;
    private String position;
    private String id;
    public UpdataNameBean(String id,String realName,String position){
        this.realName=realName;
        this.position=position;
        this.id=id;
    }
}

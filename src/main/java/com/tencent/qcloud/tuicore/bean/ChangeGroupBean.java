/*
 * Bundles a group's id, name, remark, announcement and introduction into one object set through
 * its single constructor. With private fields and no getters or setters, nothing outside the class
 * reads them except through reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class ChangeGroupBean {

    /**
     * groupId : 490511846596------
     * groupName : ------
     * remark : ------暗示
     * groupAnnouncement : ------
     * groupIntroduction : ------公告
     */

    private String groupId;
    private String groupName;
    private String remark;
    private String groupAnnouncement;
    private String groupIntroduction;

    public ChangeGroupBean(String groupId, String groupName, String remark, String groupAnnouncement, String groupIntroduction) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.remark = remark;
        this.groupAnnouncement = groupAnnouncement;
        this.groupIntroduction = groupIntroduction;
    }
}

package com.tencent.qcloud.tuicore.bean;

public class CloseRoomBean {

    /**
     * createDept : 695473030856196097
     * createTime : 2021-08-13 10:42:24
     * createUser : 114302
     * createUserName : XXX
     * id : 426305503480680448
     * isDeleted : 0
     * updateTime : 2021-08-13 10:47:02
     * updateUser : 0
     * callStatus : 4  0等待用户接听 1通话中 2取消通话 3拒绝通话 4结束通话 5过期未接听
     * callTime : 45 通话时间，秒为单位
     * participantsId : 1981314843742813000 接收方用户id
     * participantsName : 1871314843742979000  接收方用户名称
     * videoMeetingId : 426305503480688640   通话id
     * videoMeetingType : 0  0视频 1音频
     * callType : 0   0单聊 1群聊
     */

    private Integer createDept;
    private String createTime;
    private Integer createUser;
    private String createUserName;
    private Integer id;
    private Integer isDeleted;
    private Integer status;
    private String updateTime;
    private Integer updateUser;
    private Integer callStatus;
    private Long callTime;
    private Long participantsId;
    /**
     * participantsName is a Long, which matches the numeric sample value.
     */
    private Long participantsName;
    private String videoMeetingId;
    private Integer videoMeetingType;
    private Integer callType;

    /**
     * Only the call fields are set. createDept, createTime, id, status and the other audit fields
     * stay null. The int arguments are boxed into Integer fields.
     */
    public CloseRoomBean(int callStatus, Long callTime, Long participantsId, Long participantsName, String videoMeetingId, int videoMeetingType, int callType) {
        this.callStatus = callStatus;
        this.callTime = callTime;
        this.participantsId = participantsId;
        this.participantsName = participantsName;
        this.videoMeetingId = videoMeetingId;
        this.videoMeetingType = videoMeetingType;
        this.callType = callType;
    }
}

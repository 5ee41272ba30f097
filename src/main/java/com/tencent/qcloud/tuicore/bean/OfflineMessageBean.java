package com.tencent.qcloud.tuicore.bean;

/**
 * The message part of an offline push payload: the text shown, who sent it, and the sender's
 * name and face. Serialised with Gson inside an OfflineMessageContainerBean.
 */
public class OfflineMessageBean {
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
}

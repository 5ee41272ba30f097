// Stand-in for TUIKit's GroupInfo (com.tencent.qcloud.tuikit.tuigroup.bean): a group as the group module shows it.
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    private String id;
    private String groupName;
    private String faceUrl;
    private String owner;
    private boolean messageReceiveOption;

    /** Copies the group from an IM result; a failed result leaves this unchanged. */
    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult infoResult) {
        if (infoResult.getResultCode() != 0) {
            return this;
        }
        id = infoResult.getGroupInfo().getGroupID();
        groupName = infoResult.getGroupInfo().getGroupName();
        faceUrl = infoResult.getGroupInfo().getFaceUrl();
        owner = infoResult.getGroupInfo().getOwner();
        // true when the user receives the group's messages without notice (option 2)
        messageReceiveOption = infoResult.getGroupInfo().getRecvOpt() == 2;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isOwner() {
        return owner != null && owner.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }
}

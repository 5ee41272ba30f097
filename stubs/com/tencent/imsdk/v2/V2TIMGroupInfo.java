// Stand-in for the Tencent IM SDK's V2TIMGroupInfo (com.tencent.imsdk.v2). Unset texts read as "", as the SDK gives them.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {

    String groupID;
    String groupName;
    String notification;
    String faceUrl;
    String owner;
    int recvOpt;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getGroupID() {
        return text(groupID);
    }

    public String getGroupName() {
        return text(groupName);
    }

    public String getNotification() {
        return text(notification);
    }

    public String getFaceUrl() {
        return text(faceUrl);
    }

    public String getOwner() {
        return text(owner);
    }

    /** This user's receive option for the group: 0 receive, 1 do not receive, 2 receive without notice. */
    public int getRecvOpt() {
        return recvOpt;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}

// Stand-in for the Tencent IM SDK's V2TIMFriendInfo (com.tencent.imsdk.v2), as the TUIKit stand-in's FriendProfilePresenter fills it.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    String userID;
    String friendRemark;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }
}

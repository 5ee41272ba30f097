// Stand-in for the Tencent IM SDK's V2TIMReceiveMessageOptInfo (com.tencent.imsdk.v2).
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {

    private final String userID;
    private final int c2CReceiveMessageOpt;

    V2TIMReceiveMessageOptInfo(String userID, int c2CReceiveMessageOpt) {
        this.userID = userID;
        this.c2CReceiveMessageOpt = c2CReceiveMessageOpt;
    }

    public int getC2CReceiveMessageOpt() {
        return c2CReceiveMessageOpt;
    }
}

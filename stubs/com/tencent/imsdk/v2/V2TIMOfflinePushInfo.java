// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo (com.tencent.imsdk.v2): there is no offline push here, so nothing set on it is kept.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    public void setExt(byte[] ext) {
    }

    public void setAndroidOPPOChannelID(String channelID) {
    }
}

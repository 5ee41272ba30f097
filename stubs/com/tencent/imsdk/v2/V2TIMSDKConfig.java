// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2); the code only passes it (as null) to TUILogin.init.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}

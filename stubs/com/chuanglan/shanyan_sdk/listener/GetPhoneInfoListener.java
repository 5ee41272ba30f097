// Stand-in for the one-key login SDK's GetPhoneInfoListener (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}

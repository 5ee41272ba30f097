// Stand-in for the one-key login SDK's ShanYanCustomInterface (com.chuanglan.shanyan_sdk.listener): the code passes none (null).
package com.chuanglan.shanyan_sdk.listener;

public interface ShanYanCustomInterface {
}

/*
 * Same callbacks as ModelCallback, plus onProgess, which reports an integer progress value.
 */
package com.tencent.qcloud.tuicore.modelpersenter;

public interface UpdataModelCallback<T> {
    void onSuccess(T data);
    void onFailure(String err);
    void onError(String message);
    void onProgess(int progess);
}

/*
 * Receives the outcome of a model request: its data, a failure message or an error message.
 */
package com.tencent.qcloud.tuicore.modelpersenter;

public interface ModelCallback<T> {
    void onSuccess(T data);

    void onFailure(String err);

    void onError(String message);

}

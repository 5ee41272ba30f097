/*
 * Adapts an RxJava Observer of BaseResponse to a ModelCallback. Stream errors go to
 * HttpGetMessage.errorALL. A response with code 200 or 666666 passes its data to onSuccess. Any
 * other code calls onFailure with the response message.
 */
package com.tencent.qcloud.tuicore.modelpersenter;

import android.text.TextUtils;

import com.tencent.qcloud.tuicore.bean.BaseResponse;

import rx.Observer;

public class RxObserverImpl<T extends Object> implements Observer<BaseResponse<T>> {

    private final ModelCallback<T> httpInterface;

    public RxObserverImpl(ModelCallback<T> httpInterface) {
        this.httpInterface = httpInterface;
    }

    @Override
    public void onError(Throwable e) {
        HttpGetMessage.getInstance().errorALL(e, httpInterface);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode()==200|| response.getCode()==666666) {
            httpInterface.onSuccess(response.getData());
        } else {
            // A null or empty message is replaced by fixed Chinese text saying the request failed
            // and the error message is empty.
            httpInterface.onFailure(TextUtils.isEmpty(response.getMsg()) ? "请求失败,错误信息为空" : response.getMsg());
        }
    }

    @Override
    public void onCompleted() {

    }
}

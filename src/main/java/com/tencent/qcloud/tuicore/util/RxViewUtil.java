package com.tencent.qcloud.tuicore.util;

import android.view.View;

import app.rx.view.ViewObservables;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 控件防抖工具类
 * 适用于控件(View)的 clicks longChecks
 * 使用方法 RxViewUtil.RxViewOnclick(view, mRxViewInterface);
 *
 */

public class RxViewUtil {

    /**
     * Passes 1 with TimeUnit.SECONDS to throttleFirst. The disposable handed to onSubscribe is
     * ignored, so nothing here ever cancels the subscription; errors and completion are dropped.
     */
    public static void RxViewOnclick(View view, final RxViewInterface mRxViewInterface ){
        ViewObservables.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(Object o) { mRxViewInterface.onNext(); }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        });
    }

    /**
     * Same as the form above, but min is passed with TimeUnit.SECONDS instead of 1.
     */
    public static void RxViewOnclick(View view,int min, final RxViewInterface mRxViewInterface ){
        ViewObservables.clicks(view).throttleFirst(min, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) { }

            @Override
            public void onNext(Object o) { mRxViewInterface.onNext(); }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        });
    }

    /**
     * Uses longClicks instead of clicks, with the same 1-second value and the same ignored disposable,
     * errors and completion.
     */
    public static void RxViewOnlongclick(View view, final RxViewInterface mRxViewInterface ){
        ViewObservables.longClicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // The captured argument is called here, not the instance field, so it must be
                // non-null.
                mRxViewInterface.onNext();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private  RxViewInterface mRxViewInterface;

    public interface RxViewInterface {

        void onNext();
    }

    public void setRxViewInterface(RxViewInterface rxViewInterface) {
        mRxViewInterface = rxViewInterface;
    }
}

// Stand-in for RxAndroid 2's AndroidSchedulers (io.reactivex.android.schedulers.AndroidSchedulers): work posted to the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = new Scheduler(io.reactivex.rxjava3.schedulers.Schedulers.from(
            command -> new Handler(Looper.getMainLooper()).post(command)));

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}

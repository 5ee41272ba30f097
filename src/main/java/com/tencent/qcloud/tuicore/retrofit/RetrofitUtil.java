package com.tencent.qcloud.tuicore.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit that RetrofitInterface calls go through.
 */
public class RetrofitUtil {

    /**
     * The app's server. It comes from the system property chain.base.url, which points at this
     * machine; without it, port 8080 on the loopback address.
     */
    public static String BASE_URL = System.getProperty("chain.base.url", "http://127.0.0.1:8080/");

    /**
     * Shared client. Once a user has logged in, every request it sends carries the stored access
     * token.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                String token = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, "");
                Request request = chain.request();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            })
            .build();

    private static volatile RetrofitUtil sRetrofitUtil;

    private final Retrofit retrofit;

    private RetrofitUtil() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // Call.enqueue answers on the main thread, as on a device
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static RetrofitUtil getInstance() {
        if (sRetrofitUtil == null) {
            synchronized (RetrofitUtil.class) {
                if (sRetrofitUtil == null) {
                    sRetrofitUtil = new RetrofitUtil();
                }
            }
        }
        return sRetrofitUtil;
    }

    public <T> T creatShow(Class<T> service) {
        return retrofit.create(service);
    }
}

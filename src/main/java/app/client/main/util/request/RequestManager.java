package app.client.main.util.request;

import android.content.Context;

import app.client.main.util.RequestCallback;
import app.home.data.HomeDataRepository;
import app.util.ResultCallback;

/**
 * Home page requests, read through HomeDataRepository (cache first, then the network).
 */
public class RequestManager {
    private static volatile RequestManager instance;

    private final HomeDataRepository repository;

    private RequestManager(Context context) {
        repository = HomeDataRepository.getInstance(context.getApplicationContext());
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A page of the hot (star) companies; the result can arrive twice, cached then fresh.
     */
    public void loadHotBusiness(int page, int pageSize, final RequestCallback<Object> callback) {
        repository.fetchHotCompany(page, pageSize, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onResult(bean);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}

package app.util.api;

import android.app.Activity;

import app.home.data.HomeDataRepository;
import app.util.DataListener;
import app.util.ResultCallback;

/**
 * Search data for the search screens, read through HomeDataRepository (cache first, then the
 * network).
 */
public class SearchApi {
    private static volatile SearchApi instance;

    private final HomeDataRepository repository;

    private SearchApi(Activity activity) {
        repository = HomeDataRepository.getInstance(activity.getApplicationContext());
    }

    public static SearchApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SearchApi.class) {
                if (instance == null) {
                    instance = new SearchApi(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Hot search words of a category (0, 1, 3, 4 or 5). The listener can be called twice: with
     * the cached words, then with the network's. Errors are not reported.
     */
    public void getHotSearch(int type, final DataListener<Object> listener) {
        repository.fetchHotSearch(type, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                listener.onData(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}

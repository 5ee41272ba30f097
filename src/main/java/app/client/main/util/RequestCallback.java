package app.client.main.util;

/**
 * Result of a RequestManager request. Without an override, errors are handled by
 * RequestCallbackDefaults.
 */
public interface RequestCallback<T> {
    void onResult(T result);

    default void onError(String message) {
        RequestCallbackDefaults.onError(this, message);
    }
}

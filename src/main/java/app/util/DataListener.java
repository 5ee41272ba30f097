package app.util;

/**
 * Receives the data of a request.
 */
public interface DataListener<T> {
    void onData(T data);
}

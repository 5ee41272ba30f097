/*
 * Generic callback reporting either a typed result or an error message.
 */
package app.util;

public interface ResultCallback<T> {
    void onSuccess(T bean);

    void onError(String error);
}

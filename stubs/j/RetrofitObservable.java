// Stand-in for RxJava 1's Observable under the obfuscated member names the code calls (i = subscribeOn, c = observeOn, f = subscribe); a real rx.Observable.
package j;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class RetrofitObservable<T> extends Observable<T> {

    protected RetrofitObservable(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> RetrofitObservable<T> from(final Observable<T> source) {
        if (source instanceof RetrofitObservable) {
            return (RetrofitObservable<T>) source;
        }
        return new RetrofitObservable<T>(source::unsafeSubscribe);
    }

    public final RetrofitObservable<T> i(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public final RetrofitObservable<T> c(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final Subscription f(c_2<? super T> observer) {
        return subscribe(observer);
    }

    /**
     * Lets Retrofit return RetrofitObservable: it asks the next factory (RxJavaCallAdapterFactory)
     * for the plain rx.Observable of the same element type and wraps what that adapter makes.
     * Register it before RxJavaCallAdapterFactory.
     */
    public static CallAdapter.Factory callAdapterFactory() {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != RetrofitObservable.class || !(returnType instanceof ParameterizedType)) {
                    return null;
                }
                Type element = getParameterUpperBound(0, (ParameterizedType) returnType);
                Type observable = TypeToken.getParameterized(Observable.class, element).getType();
                @SuppressWarnings("unchecked")
                final CallAdapter<Object, Observable<Object>> next =
                        (CallAdapter<Object, Observable<Object>>) retrofit.nextCallAdapter(this, observable, annotations);
                return new CallAdapter<Object, RetrofitObservable<Object>>() {
                    @Override
                    public Type responseType() {
                        return next.responseType();
                    }

                    @Override
                    public RetrofitObservable<Object> adapt(Call<Object> call) {
                        return from(next.adapt(call));
                    }
                };
            }
        };
    }
}

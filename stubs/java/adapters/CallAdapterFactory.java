// Stands in for com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under the name
// app/di/RetrofitFactory uses (new CallAdapterFactory(scheduler)); every call hands on to the real
// factory, which subscribes on the given scheduler, or synchronously when it is null.
package adapters;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory factory;

    public CallAdapterFactory(Scheduler scheduler) {
        factory = scheduler == null ? RxJava2CallAdapterFactory.create() : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}

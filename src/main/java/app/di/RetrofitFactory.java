package app.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;
import com.torritra.di.Store;

import retrofit2.converter.gson.GsonConverterFactory;

import injection.DependencyModule;

import okhttp3.OkHttpClient;

import retrofit2.i_2;

public final class RetrofitFactory implements DependencyModule {
    /**
     * Builds a client for Store.baseUrl that sends requests through the given OkHttpClient; the
     * converter and call adapter must be added before build() is called.
     */
    public static retrofit2.Retrofit createRetrofit(Gson gson, OkHttpClient okHttpClient) {
        i_2.b_2 retrofitBuilder = new i_2.b_2();
        Store store = Store.INSTANCE;
        retrofitBuilder.a(Store.baseUrl);
        retrofitBuilder.b = okHttpClient;
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        retrofitBuilder.d.add(gsonConverter);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.e.add(callAdapterFactory);
        return retrofitBuilder.b();
    }
}

/*
 * Builds a Retrofit instance from Store.baseUrl and the given OkHttp client, with a Gson converter
 * for bodies and an RxJava 2 call adapter for return types.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;
import com.torritra.di.Store;

import retrofit2.converter.gson.GsonConverterFactory;

import injection.DependencyModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements DependencyModule {
    public static retrofit2.Retrofit createRetrofit(Gson gson, OkHttpClient okHttpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Store store = Store.INSTANCE;
        // Retrofit rejects a base URL whose path does not end in "/", so Store.baseUrl must end
        // with one.
        retrofitBuilder.baseUrl(Store.baseUrl);
        retrofitBuilder.client(okHttpClient);
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(gsonConverter);
        // Lets service interface methods return RxJava 2 types instead of Call.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        return retrofitBuilder.build();
    }
}

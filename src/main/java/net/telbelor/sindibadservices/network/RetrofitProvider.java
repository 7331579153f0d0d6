/*
 * Builds one Retrofit client lazily and hands out a single shared ApiService made from it.
 * getApiService creates the service on its first call through buildRetrofit. Both methods are
 * synchronized on the class, so concurrent first calls build only once. Each request passes
 * through a logging interceptor set to log nothing and an interceptor that adds the stored
 * language. The client uses 30-second connect and read timeouts, Gson for bodies and RxJava 2
 * Singles for results.
 */
package net.telbelor.sindibadservices.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import net.telbelor.sindibadservices.App;

public class RetrofitProvider {
    private static Retrofit retrofit;
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = buildRetrofit().create(ApiService.class);
        }

        return apiService;
    }

    private static synchronized Retrofit buildRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but logs nothing, so raising this
            // level is the only change needed to see traffic.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            // Adds Accept-Language, the stored language read at each request (default "en"), to
            // every request. Needs App.onCreate to have run.
            clientBuilder.addInterceptor(chain -> {
                final String language = App.getAppContext().getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");
                Request.Builder requestBuilder = chain.request().newBuilder();
                // addHeader appends rather than replaces, so a request that already carries
                // Accept-Language would send two values.
                requestBuilder.addHeader("Accept-Language", language);

                return chain.proceed(requestBuilder.build());
            });
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30, TimeUnit.SECONDS);
            final OkHttpClient httpClient = clientBuilder.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            // The backend.url system property points the app at another server (a local one in tests).
            builder.baseUrl(System.getProperty("backend.url", "https://backend.example/"));
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(httpClient);
            retrofit = builder.build();
        }

        return retrofit;
    }
}

package net.telbelor.sindibadservices.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import k.c0;
import k.e0;
import k.l0.a;

import n.u;
import n.z.a.h_2;

import net.telbelor.sindibadservices.App;

public class RetrofitProvider {
    private static u retrofit;
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = buildRetrofit().b(ApiService.class);
        }

        return apiService;
    }

    private static synchronized u buildRetrofit() {
        // Read on every call, but only the value read at the first build reaches requests.
        // Defaults to "en" and needs App.onCreate to have run.
        final String language = App.getAppContext().getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");
        // Built once and then shared by every caller of getApiService.
        if (retrofit == null) {
            a loggingInterceptor = new a();
            loggingInterceptor.c(a.a_2.NONE);

            c0.a client = new c0.a();
            client.a(loggingInterceptor);
            // Adds Accept-Language, set to the captured language, to every request.
            client.a(chain -> {
                e0.a original = chain.a().i();
                original.a("Accept-Language", language);

                return chain.b(original.b());
            });
            // Both limits are 30 seconds.
            client.e(30, TimeUnit.SECONDS);
            client.J(30, TimeUnit.SECONDS);
            final c0 httpClient = client.b();

            u.b builder = new u.b();
            builder.c("https://backend.example/");
            builder.b(n.a0.a.a.f());
            builder.a(h_2.d());
            builder.g(httpClient);
            retrofit = builder.e();
        }

        return retrofit;
    }
}

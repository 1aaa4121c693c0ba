/*
 * Builds the Retrofit with a default OkHttpClient, Gson conversion and RxJava 2 Observables, and
 * hands out the one InstagramApiService created from it. instance is made in the static
 * initializer, so the instagram.api property counts only if it is set before the class is first
 * used. Retrofit rejects a base URL that does not end in a slash.
 */
package core.helper.app.shared.base.util;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the Instagram calls, built when the class loads. The post lookup passes its full
 * URL; the stories calls are relative to the API base URL, the setting -Dinstagram.api (default
 * Instagram's own).
 */
public class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    private final InstagramApiService apiService;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("instagram.api", "https://i.instagram.com/api/v1/"))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(InstagramApiService.class);
    }

    public InstagramApiService getApiService() {
        return apiService;
    }
}

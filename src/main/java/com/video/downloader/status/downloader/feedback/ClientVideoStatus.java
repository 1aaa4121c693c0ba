/*
 * Builds one shared Retrofit client for the feedback service. OkHttp carries AuthHeaderInterceptor
 * and 100-second connect and read timeouts, and Gson turns the replies into objects.
 */
package com.video.downloader.status.downloader.feedback;

import app.network.interceptor.AuthHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientVideoStatus {

    public static final String BASE_URL_Feedback = "http://app-services.example/api/";
    private static Retrofit retrofitfeedback = null;

    public static Retrofit getClientfeedback() {
        // Created on the first call and returned unchanged afterward, so the interceptor and
        // timeouts are fixed once the client is built.
        if (retrofitfeedback == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(BASE_URL_Feedback);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(AuthHeaderInterceptor.instance);
            httpClient.connectTimeout(100L, TimeUnit.SECONDS);
            httpClient.readTimeout(100L, TimeUnit.SECONDS);

            // The timeouts and the interceptor take effect only because this client is attached
            // here.
            retrofitBuilder.client(httpClient.build());

            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitfeedback = retrofitBuilder.build();
        }

        return retrofitfeedback;
    }

}

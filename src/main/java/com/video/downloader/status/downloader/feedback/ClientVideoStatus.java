package com.video.downloader.status.downloader.feedback;

import app.network.interceptor.AuthHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientVideoStatus {

    public static final String BASE_URL_Feedback = "http://app-services.example/api/";
    private static Retrofit retrofitfeedback = null;

    /**
     * Built on the first call and then reused by every caller, so changes here take effect only in
     * a new process.
     */
    public static Retrofit getClientfeedback() {
        if (retrofitfeedback == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(BASE_URL_Feedback);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.a(AuthHeaderInterceptor.INSTANCE);
            TimeUnit unit = TimeUnit.SECONDS;
            // checkDuration turns 100 seconds into 100000 milliseconds and throws if the value is
            // negative or does not fit in an int.
            httpClient.r = Util.checkDuration("timeout", 100L, unit);
            httpClient.s_2 = Util.checkDuration("timeout", 100L, unit);

            retrofitBuilder.b = new OkHttpClient(httpClient);

            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

            retrofitBuilder.d.add(gsonConverterFactory);
            retrofitfeedback = retrofitBuilder.build();
        }

        return retrofitfeedback;
    }

}

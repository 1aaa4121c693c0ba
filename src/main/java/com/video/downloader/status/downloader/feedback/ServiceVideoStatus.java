/*
 * Declares the feedback POST, which sends seven form fields describing the app, the message and
 * the device, and parses the reply into ModelFeedback.
 */
package com.video.downloader.status.downloader.feedback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceVideoStatus {

    /**
     * This relative path resolves against the Retrofit base URL the interface is created from,
     * such as the client in ClientVideoStatus.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<ModelFeedback> sendfeedback(@Field("app_name") String appName,
                                     @Field("package_name") String packageName,
                                     @Field("title") String title,
                                     @Field("description") String description,
                                     @Field("device_name") String deviceName,
                                     @Field("android_version") String androidVersion,
                                     @Field("version") String version);
}

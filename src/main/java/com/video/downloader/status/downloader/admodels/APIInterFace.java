/*
 * Declares a Retrofit POST endpoint that form-encodes an integer app id and parses the ad-list
 * reply into AdsModel.
 */
package com.video.downloader.status.downloader.admodels;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterFace {
    String adsAPI = "https://ads-management.app-services.example/api/";

    @FormUrlEncoded
    @POST("get-ads-list")
    Call<AdsModel> getads(@Field("app_id") int appId);
}

/*
 * Retrofit service with one GET endpoint whose response body is read as a Game_Model.
 */
package com.video.downloader.status.downloader.game;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Game_Interface {
    //Server URL
    String Base_Url = "https://service.example/api/";

    @GET("get-selfie-data")
    Call<Game_Model> gamedata();
}

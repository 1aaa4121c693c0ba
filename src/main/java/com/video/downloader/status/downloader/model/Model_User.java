/*
 * Serializable Gson model with a user's numeric pk, full name and profile picture address; there
 * are no setters, so values come from deserialization.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_User implements Serializable {

    @SerializedName("pk")
    private long pk;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }
    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}

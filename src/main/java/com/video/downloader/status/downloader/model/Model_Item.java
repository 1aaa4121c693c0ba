/*
 * Serializable Gson model for one feed item: a string id, an integer media_type, a list of
 * Model_VideoVersion entries and a Model_ImageVersion. Only id has a setter; the rest are filled
 * by Gson and read through getters, and media_type reads 0 when the key is missing.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Item implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("media_type")
    private int media_type;

    public int getMedia_type() {
        return media_type;
    }

    public ArrayList<Model_VideoVersion> getVideo_versions() {
        return video_versions;
    }

    @SerializedName("video_versions")
    private ArrayList<Model_VideoVersion> video_versions;
    @SerializedName("image_versions2")
    private Model_ImageVersion image_versions2;

    public void setId(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public Model_ImageVersion getImage_versions2() {
        return image_versions2;
    }
}

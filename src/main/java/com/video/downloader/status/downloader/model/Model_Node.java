/*
 * Serializable Gson model for one node: a video_url string, a list of Model_DisplayResource
 * entries and an is_video flag, each read through a getter.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_Node implements Serializable {

    @SerializedName("video_url")
    private String video_url;
    @SerializedName("display_resources")
    private List<Model_DisplayResource> display_resources;
    /**
     * Primitive boolean, so it reads false when the JSON has no "is_video" key.
     */
    @SerializedName("is_video")
    private boolean is_video;

    public List<Model_DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isIs_video() {
        return is_video;
    }
}

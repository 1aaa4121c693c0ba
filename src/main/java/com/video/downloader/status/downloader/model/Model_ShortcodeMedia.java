/*
 * Gson fills these read-only fields from a post's JSON by their serialized names, and nothing here
 * sets them. A missing "is_video" key leaves it false, while a missing object, string or list
 * stays null. Every getter except isIs_video can therefore return null.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The post itself; "edge_sidecar_to_children" is null for a single (non-carousel) post.
 */
public class Model_ShortcodeMedia implements Serializable {

    @SerializedName("edge_sidecar_to_children")
    private Model_EdgeSidecarToChildren edge_sidecar_to_children;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("display_resources")
    private List<Model_DisplayResource> display_resources;

    public Model_EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<Model_DisplayResource> getDisplay_resources() {
        return display_resources;
    }
}

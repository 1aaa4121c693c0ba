/*
 * Serializable Gson model whose only content is the Model_ReelFeed under the JSON key "reel_feed",
 * null when absent.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_FullDetail implements Serializable {

    @SerializedName("reel_feed")
    private Model_ReelFeed reel_feed;

    public Model_ReelFeed getReel_feed() {
        return reel_feed;
    }
}

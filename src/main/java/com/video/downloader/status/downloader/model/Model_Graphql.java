/*
 * Serializable Gson model exposing the Model_ShortcodeMedia object stored under "shortcode_media";
 * the getter returns null if the JSON lacked that key.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Graphql implements Serializable {

    @SerializedName("shortcode_media")
    private Model_ShortcodeMedia shortcode_media;

    public Model_ShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }
}

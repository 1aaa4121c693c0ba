/*
 * Gson fills src from the JSON "src" key, and getSrc only reads it back, since nothing in the
 * class sets it.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size of a photo; the last entry of the list is the largest.
 */
public class Model_DisplayResource implements Serializable {

    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}

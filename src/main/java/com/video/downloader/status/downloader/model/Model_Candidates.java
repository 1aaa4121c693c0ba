/*
 * A holder that Gson fills with one image rendition's address from the JSON "url" key; getUrl is
 * the only read.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image rendition of a story item.
 */
public class Model_Candidates implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}

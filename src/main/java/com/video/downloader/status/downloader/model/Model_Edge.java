/*
 * Serializable Gson model wrapping the single Model_Node read from the JSON key "node".
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Edge implements Serializable {

    @SerializedName("node")
    private Model_Node node;

    public Model_Node getNode() {
        return node;
    }
}

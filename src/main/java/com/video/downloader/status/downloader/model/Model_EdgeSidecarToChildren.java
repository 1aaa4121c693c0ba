/*
 * Serializable Gson model holding the Model_Edge list under the JSON key "edges"; the list stays
 * null when the key is absent.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_EdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<Model_Edge> edges;

    public List<Model_Edge> getEdges() {
        return edges;
    }
}

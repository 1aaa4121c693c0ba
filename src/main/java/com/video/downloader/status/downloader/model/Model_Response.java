/*
 * Serializable Gson model whose single field holds the Model_Graphql object under the "graphql"
 * key.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Response implements Serializable {

    @SerializedName("graphql")
    private Model_Graphql graphql;

    public Model_Graphql getGraphql() {
        return graphql;
    }
}

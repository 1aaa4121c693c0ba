/*
 * Serializable Gson model pairing a numeric id with the Model_Item list under "items"; the id can
 * also be replaced through setId.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ReelFeed implements Serializable {

    /**
     * Primitive long, so it is 0 when the key is absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("items")
    private ArrayList<Model_Item> items;

    public ArrayList<Model_Item> getItems() {
        return items;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
}

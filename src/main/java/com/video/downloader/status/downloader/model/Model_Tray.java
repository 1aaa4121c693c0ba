/*
 * Serializable Gson model for one tray entry: a string id, which can be set afterwards, plus the
 * Model_User read from the "user" key.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Tray implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private Model_User user;

    public String getId() {
        return id;
    }

    public Model_User getUser() {
        return user;
    }
    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Serializable Gson model holding a list of Model_Tray entries from "tray" and a status string,
 * which, unlike the list, can be replaced with setStatus.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Story implements Serializable {

    @SerializedName("tray")
    private ArrayList<Model_Tray> tray;
    @SerializedName("status")
    private String status;

    public ArrayList<Model_Tray> getTray() {
        return tray;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}

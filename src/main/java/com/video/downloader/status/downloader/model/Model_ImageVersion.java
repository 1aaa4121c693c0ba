/*
 * Serializable Gson model listing Model_Candidates entries from the "candidates" array; the getter
 * returns the list held in the field, not a copy.
 */
package com.video.downloader.status.downloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ImageVersion implements Serializable {

    @SerializedName("candidates")
    private ArrayList<Model_Candidates> candidates;

    public ArrayList<Model_Candidates> getCandidates() {
        return candidates;
    }
}

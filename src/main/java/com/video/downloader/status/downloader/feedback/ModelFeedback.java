/*
 * Gson target for the feedback reply, with the annotations binding JSON keys to the private
 * fields; a missing key leaves status false and message null.
 */
package com.video.downloader.status.downloader.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the feedback API: {"status": bool, "message": string}.
 */
public class ModelFeedback {
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

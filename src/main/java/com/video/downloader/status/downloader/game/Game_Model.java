/*
 * Gson target for the game reply: a top-level status flag and a nested Data object holding the
 * flage flag and a url. Absent keys leave booleans false and objects null, so getData may return
 * null.
 */
package com.video.downloader.status.downloader.game;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the game API: {"status": bool, "data": {"flage": bool, "url": string}}.
 */
public class Game_Model {
    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Declared static so Gson can create it without an enclosing Game_Model instance.
     */
    public static class Data {
        @SerializedName("flage")
        private boolean flage;
        @SerializedName("url")
        private String url;

        public boolean isFlage() {
            return flage;
        }

        public String getUrl() {
            return url;
        }
    }
}

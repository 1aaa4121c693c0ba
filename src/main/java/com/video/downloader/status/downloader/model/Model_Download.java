/*
 * A plain mutable holder for one queued download, filled through its setters rather than by Gson,
 * since none of its fields carries a serialized name; Serializable lets a whole object be written
 * as one value.
 */
package com.video.downloader.status.downloader.model;

import java.io.Serializable;

/**
 * One queued media file: its URL (path), the file name to save it under and "video"/"photo".
 */
public class Model_Download implements Serializable {

    private String path;
    private String name;
    private String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

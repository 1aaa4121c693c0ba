/*
 * Built once with a path, a title and a type, which stay fixed because no setters exist for them.
 * Only the selection flag changes, and since it is public it can be set directly or through
 * setChecked.
 */
package com.video.downloader.status.downloader.model;

import java.io.Serializable;

/**
 * One WhatsApp status file: its full path (or content URI), its title and its type.
 */
public class Model_Status implements Serializable {

    private String full_path;
    private String title;
    private int type;
    public boolean isChecked;

    public Model_Status(String fullPath, String title, int type) {
        this.full_path = fullPath;
        this.title = title;
        this.type = type;
    }

    public String getFull_path() {
        return full_path;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

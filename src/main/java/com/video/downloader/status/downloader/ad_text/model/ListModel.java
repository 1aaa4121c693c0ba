/*
 * Holds one text-art string, read back through get_name.
 */
package com.video.downloader.status.downloader.ad_text.model;

/**
 * One text-art entry of the design list.
 */
public class ListModel {
    public String name;

    public ListModel(String name) {
        this.name = name;
    }

    public String get_name() {
        return name;
    }
}

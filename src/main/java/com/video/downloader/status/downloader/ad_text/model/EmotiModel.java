/*
 * Value object that wraps one emoticon string. Equality and hashing use only that string, so list
 * contains and remove calls match by content.
 */
package com.video.downloader.status.downloader.ad_text.model;

/**
 * One emoticon. Two models are the same emoticon when their names match, so a favourite read back
 * from preferences still equals the one in the list.
 */
public class EmotiModel {
    public String name;

    public EmotiModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null name into the same text on both sides, so two null names
        // compare equal without a NullPointerException.
        return o instanceof EmotiModel && String.valueOf(name).equals(String.valueOf(((EmotiModel) o).name));
    }

    @Override
    public int hashCode() {
        // Hashes the same String.valueOf form that equals compares, so equal models always share a
        // hash code.
        return String.valueOf(name).hashCode();
    }
}

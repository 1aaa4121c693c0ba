/*
 * Single-method strategy: each implementation maps the whole input string to its styled form.
 */
package com.video.downloader.status.downloader.ad_text.interfaces;

/**
 * One text style: renders a whole input string in that style.
 */
public interface Style_Interface {
    String style(String input);
}

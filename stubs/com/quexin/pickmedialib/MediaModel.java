package com.quexin.pickmedialib;

/**
 * Stand-in for the picker library, which is not served here: one picked item, by its content URI.
 */
public class MediaModel {
    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

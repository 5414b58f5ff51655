/*
 * Holds a single string, set only by the constructor, that the adapter gives Glide as the image to
 * load.
 */
package com.evmetor.models;

/** One wallpaper: the address of its image. */
public class WallpaperItem {
    private String image;

    public WallpaperItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}

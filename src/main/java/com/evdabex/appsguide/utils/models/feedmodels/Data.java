/*
 * One feed item as Gson fills it: a title, an image string for Glide and a description, with no
 * setters.
 */
package com.evdabex.appsguide.utils.models.feedmodels;

public class Data {
    private String title;

    private String image;

    private String description;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}

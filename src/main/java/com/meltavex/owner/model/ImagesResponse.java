package com.meltavex.owner.model;

/**
 * An uploaded image's address.
 */
public class ImagesResponse {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

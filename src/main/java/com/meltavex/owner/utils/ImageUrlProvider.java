/*
 * Lets an object hand out a single image URL through one getter.
 */
package com.meltavex.owner.utils;

public interface ImageUrlProvider {
    String getImageUrl();
}

package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * A photo of a review or a restaurant.
 */
public class ZPhotoDetails implements Serializable {
    private String thumbUrl;

    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
}

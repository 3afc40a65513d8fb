/*
 * Serializable holder for one upload. Most fields are public and written directly by callers,
 * while imageUri, experience, ratingId and jumboTrigger go through plain getters and setters. No
 * method checks the fields against each other, so which ones are filled for a review or a photo
 * upload is left to the code that builds the object.
 */
package com.zomato.zdatakit.userModals;

import com.zomato.android.zcommons.data.SelectedPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One upload of the user's: a review with its photos, or a photo of a restaurant.
 */
public class UploadObject implements Serializable {
    /**
     * Ints default to 0 and objects to null until a caller assigns them.
     */
    public int requestCode;
    public String review;
    public double rating;
    public HashMap<String, Integer> tagReviewMap;
    public String reviewUUID;
    public int revId;
    public String resName;
    public int resId;
    /** In seconds. */
    public long timeStamp;
    public int shareFb;
    /**
     * The lists and the map are held by reference, so whoever filled them shares them with this
     * object.
     */
    public ArrayList<SelectedPhoto> selectedPhotos;
    public ArrayList<String> reviewTags;
    private String imageUri;
    private String experience;
    private String ratingId;
    private String jumboTrigger;

    public String getImageUri() { return imageUri; }
    public void setImageUri(String imageUri) { this.imageUri = imageUri; }
    public String getExperience() { return experience; }
    public void setExperience(String experience) { this.experience = experience; }
    public String getRatingId() { return ratingId; }
    public void setRatingId(String ratingId) { this.ratingId = ratingId; }
    public String getJumboTrigger() { return jumboTrigger; }
    public void setJumboTrigger(String jumboTrigger) { this.jumboTrigger = jumboTrigger; }
}

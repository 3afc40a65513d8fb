/*
 * Plain Serializable bean for one review; each field has a getter and setter that read or write it
 * directly, with no checks, defaults or copying. Collections and the user are handed out and
 * stored by reference, so a change made through a returned list or map also changes this review.
 * Primitive fields read as 0 until set, and object fields read as null.
 */
package com.zomato.zdatakit.restaurantModals;

import com.zomato.restaurantkit.newRestaurant.data.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A user's review of a restaurant: text with tagged names, rating, experience, photos and author.
 */
public class Review implements Serializable {
    private String reviewText;
    /**
     * Keyed by string with integer values; held by reference, so edits through the getter change
     * this review.
     */
    private HashMap<String, Integer> reviewTagMap;
    /**
     * Stays 0.0 when never set, which readers cannot tell apart from a set value of zero.
     */
    private double rating;
    private int reviewId;
    private String reviewUUId;
    /**
     * A display string kept separately from timestamp; no code here keeps the two in step.
     */
    private String reviewTimeFriendly;
    private long timestamp;
    /**
     * Null until set; callers iterating it must check.
     */
    private ArrayList<String> reviewTags;
    private String experience;
    private String ratingId;
    /**
     * May be null or empty; a review with no photos is not marked any other way.
     */
    private ArrayList<ZPhotoDetails> photos;
    private User user;

    public String getReviewText() { return reviewText; }
    public void setReviewText(String reviewText) { this.reviewText = reviewText; }
    public HashMap<String, Integer> getReviewTagMap() { return reviewTagMap; }
    public void setReviewTagMap(HashMap<String, Integer> reviewTagMap) { this.reviewTagMap = reviewTagMap; }
    public double getRating() { return rating; }
    public void setRating(double rating) { this.rating = rating; }
    public int getReviewId() { return reviewId; }
    public void setReviewId(int reviewId) { this.reviewId = reviewId; }
    public String getReviewUUId() { return reviewUUId; }
    public void setReviewUUId(String reviewUUId) { this.reviewUUId = reviewUUId; }
    public String getReviewTimeFriendly() { return reviewTimeFriendly; }
    public void setReviewTimeFriendly(String reviewTimeFriendly) { this.reviewTimeFriendly = reviewTimeFriendly; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getReviewTags() { return reviewTags; }
    public void setReviewTags(ArrayList<String> reviewTags) { this.reviewTags = reviewTags; }
    public String getExperience() { return experience; }
    public void setExperience(String experience) { this.experience = experience; }
    public String getRatingId() { return ratingId; }
    public void setRatingId(String ratingId) { this.ratingId = ratingId; }
    public ArrayList<ZPhotoDetails> getPhotos() { return photos; }
    public void setPhotos(ArrayList<ZPhotoDetails> photos) { this.photos = photos; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
}

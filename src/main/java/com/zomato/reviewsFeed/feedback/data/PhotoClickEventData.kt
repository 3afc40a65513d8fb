package com.zomato.reviewsFeed.feedback.data

import java.io.Serializable

/**
 * A tap on the photo row of a review form: the photos already chosen and what the picker hands back.
 */
class PhotoClickEventData(val list: ArrayList<String>?, val extraData: Serializable? = null)

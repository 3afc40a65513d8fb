package com.zomato.reviewsFeed

import androidx.appcompat.app.AppCompatActivity

/**
 * A review with its comments.
 */
class ReviewActivity : AppCompatActivity()

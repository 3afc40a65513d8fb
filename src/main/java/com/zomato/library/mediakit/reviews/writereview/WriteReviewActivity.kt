package com.zomato.library.mediakit.reviews.writereview

import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the write-review screen for the restaurant in its extras.
 */
class WriteReviewActivity : AppCompatActivity()

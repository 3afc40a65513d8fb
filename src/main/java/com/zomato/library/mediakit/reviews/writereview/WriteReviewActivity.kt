package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the write-review screen for the restaurant in its extras.
 */
class WriteReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, WriteReviewFragment()).commit()
        }
    }
}

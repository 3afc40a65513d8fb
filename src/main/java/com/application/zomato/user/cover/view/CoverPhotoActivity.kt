/*
 * Shows the cover photo picker fragment full screen in the activity's content view.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the cover photo picker.
 */
class CoverPhotoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager, so adding one
        // again would stack a second picker.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CoverPhotoFragment()).commit()
        }
    }
}

/*
 * Hosts PersonalDetailsFragment in a frame built in code with a fixed id, since the fragment
 * transaction finds its container by that id.
 */
package com.library.zomato.ordering.personaldetails

import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity

/**
 * Collects the user's details for an order: [PersonalDetailsFragment] first, then the code check.
 */
class PersonalDetailsActivity : BasePersonalDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        // After recreation the fragment manager restores the fragment itself; replacing it again
        // would discard the restored one and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, PersonalDetailsFragment()).commit()
        }
    }
}

/*
 * Builds a bare container in code and, on first creation only, puts the tracking fragment for the
 * extra's order into it.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.crystal.v3.views.CrystalFragmentV3

/**
 * The tracking page of the order of the `order_id` extra.
 */
class CrystalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.crystal_container })
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            // The id may arrive as a string or an int extra: an int 42 becomes "42", and with
            // neither extra the id is "0".
            val orderId = intent.getStringExtra(CrystalFragmentV3.ORDER_ID) ?: intent.getIntExtra(CrystalFragmentV3.ORDER_ID, 0).toString()
            supportFragmentManager.beginTransaction()
                .add(R.id.crystal_container, CrystalFragmentV3.newInstance(orderId), "CrystalFragment")
                .commit()
        }
    }
}

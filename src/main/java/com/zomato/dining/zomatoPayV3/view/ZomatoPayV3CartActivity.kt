/*
 * Hosts ZomatoPayV3CartFragment in a container built in code. The fragment is added only on first
 * creation, because the fragment manager restores it after that.
 */
package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * Shows the bill payment cart of the `res_id` extra for the `bill_amount` extra.
 */
class ZomatoPayV3CartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.zpay_cart_container })
        if (savedInstanceState == null) {
            // The extras may come as strings or ints: a numeric string wins, otherwise the int
            // extra is read, and 0 is used when neither holds an int; for example, "123" gives 123
            // and "abc" gives 0.
            val resId = intent.getStringExtra(ZomatoPayV3CartFragment.RES_ID)?.toIntOrNull()
                ?: intent.getIntExtra(ZomatoPayV3CartFragment.RES_ID, 0)
            val bill = intent.getStringExtra(ZomatoPayV3CartFragment.BILL_AMOUNT)?.toIntOrNull()
                ?: intent.getIntExtra(ZomatoPayV3CartFragment.BILL_AMOUNT, 0)
            supportFragmentManager.beginTransaction()
                .add(R.id.zpay_cart_container, ZomatoPayV3CartFragment.newInstance(resId, bill))
                .commit()
        }
    }
}

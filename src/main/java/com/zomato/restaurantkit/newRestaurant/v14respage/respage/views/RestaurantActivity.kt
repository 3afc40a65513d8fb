package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher

/**
 * The restaurant page: its header (the restaurant's name) under a back button.
 */
class RestaurantActivity : AppCompatActivity() {

    class Binding(val headerContainer: FrameLayout, val backButton: ImageView)

    var binding: Binding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val back = ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener(ClickDispatcher(this@RestaurantActivity, 27))
        }
        val header = FrameLayout(this).apply {
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_RES_NAME) })
        }
        binding = Binding(header, back)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            addView(header)
        })
    }

    companion object {
        const val EXTRA_RES_NAME = "res_name"
    }
}

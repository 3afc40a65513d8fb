package com.application.zomato.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.network.NetworkPreferences

/**
 * The about page: a row per legal page of the app's site; a tap opens it in the web view.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseUrl = NetworkPreferences.getBaseUrl(this)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        listOf("Terms of Service" to "terms", "Privacy Policy" to "privacy").forEach { (title, path) ->
            list.addView(TextView(this).apply {
                text = title
                setOnClickListener(ClickDispatchListener(this@AboutUsActivity, 0, title, baseUrl + path))
            })
        }
        setContentView(list)
    }
}

/*
 * Lays out one text row per user id in the launching intent's id array and labels each row with
 * the name at the same index. A tap on a row sends that row's id to the tag click listener. With
 * no id extra, the screen stays empty. trackEvent sends a JumboTableEvents record carrying the
 * given name and value, with var1 set to "gallery".
 */
package com.application.zomato.gallery

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.recentRestaurants.ViewCallbackAdapter
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.zdatakit.interfaces.UserTagClickListener

/**
 * The photo gallery: the users tagged in the photo ("tagged_user_ids" with their "tagged_user_names"); a tap on
 * one opens the user's profile.
 */
class ZGallery : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tagListener: UserTagClickListener = ViewCallbackAdapter(this, 2)
        val names = intent.getStringArrayExtra("tagged_user_names")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            intent.getIntArrayExtra("tagged_user_ids")?.forEachIndexed { index, userId ->
                addView(TextView(context).apply {
                    // If the names array is missing or shorter than the ids, getOrNull leaves this
                    // row's text null instead of throwing.
                    text = names?.getOrNull(index)
                    setOnClickListener { tagListener.openUserProfile(userId) }
                })
            }
        })
    }

    companion object {
        @JvmStatic
        fun trackEvent(eventName: String, value: String) {
            Jumbo.sendEvent(JumboTableEvents(eventName = eventName, value = value, var1 = "gallery"))
        }
    }
}

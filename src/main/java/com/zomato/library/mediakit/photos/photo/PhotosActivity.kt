/*
 * Builds the whole screen in code: a vertical column with a back-arrow text and an upload button,
 * each given its own click listener built with this activity.
 */
package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.library.locations.fragment.ClickDispatchListener

/**
 * Shows a restaurant's photos: a back arrow, and a button that picks photos to upload for the
 * restaurant of its extras.
 */
class PhotosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "←"
                setOnClickListener(ClickDispatchListener(this@PhotosActivity, 6))
            })
            addView(Button(context).apply {
                setText(R.string.photos_upload)
                // The helper gets its own shallow copy of the intent's extras, or an empty Bundle
                // when there are none, so putting into that copy later does not change the
                // intent's extras.
                setOnClickListener(SnippetButtonHelper(22, this@PhotosActivity, Bundle(intent.extras ?: Bundle())))
            })
        })
    }
}

/*
 * Places a title over a subtitle inside a vertical inner layout that carries the snippet_container
 * id, so code holding this view can find that layout by id. setData only sets the two texts: null
 * data or fields leave them empty, and both views stay visible whatever their text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ImageTextSnippetDataType33(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
) : Serializable

/**
 * Image-text type 33 snippet: a title over a subtitle in its snippet container.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Private, so only setData can change what they show.
     */
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            id = R.id.snippet_container
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
        })
    }

    fun setData(data: ImageTextSnippetDataType33?) {
        title.text = data?.title?.text
        subtitle.text = data?.subtitle?.text
    }
}

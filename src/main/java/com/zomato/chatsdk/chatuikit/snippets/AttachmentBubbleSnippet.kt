/*
 * A FrameLayout that carries a list of attached media and the Interaction to which the list is
 * handed as a whole. Gson reads the list from the "media" key.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A bubble of attached media; a tap passes its media to [interaction].
 */
class AttachmentBubbleSnippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onMediaListClicked(mediaList: List<ImageData>?)
    }

    /**
     * Every field defaults to null, so a payload without "media" gives a bubble whose mediaList is
     * null, not an empty list.
     */
    class AttachmentBubbleData(@Expose @SerializedName("media") val mediaList: List<ImageData>? = null) : Serializable

    var interaction: Interaction? = null
    var attachmentBubbleData: AttachmentBubbleData? = null
}

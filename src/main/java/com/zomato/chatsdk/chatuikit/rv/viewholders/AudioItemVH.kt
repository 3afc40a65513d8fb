/*
 * A RecyclerView holder that keeps an audio item's data and the callback that takes it. The data
 * is just a serializable URL read from the "url" key.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AudioItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface AudioInteraction {
        fun onAudioClicked(data: AudioItemData)
    }

    class AudioItemData(@Expose @SerializedName("url") val url: String? = null) : Serializable

    var audioItemData: AudioItemData? = null
    var audioInteraction: AudioInteraction? = null
}

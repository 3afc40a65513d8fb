/*
 * A RecyclerView holder that keeps a local media item, which is only a nullable URI string, and
 * the callback that receives that item.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LocalMediaItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface LocalMediaInteraction {
        fun onLocalMediaClicked(data: LocalMediaItemData)
    }

    class LocalMediaItemData(val uri: String?)

    var localMediaItemData: LocalMediaItemData? = null
    var localMediaInteraction: LocalMediaInteraction? = null
}

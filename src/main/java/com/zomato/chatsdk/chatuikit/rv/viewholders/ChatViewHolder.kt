package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * A chat row; taps on its actionable icons go to [iconClickListener].
 */
open class ChatViewHolder(val holderView: View) : RecyclerView.ViewHolder(holderView) {

    interface IconClickListener {
        fun onActionableIconClicked(action: ActionItemData?, view: WeakReference<View>)
    }

    var iconClickListener: IconClickListener? = null
}

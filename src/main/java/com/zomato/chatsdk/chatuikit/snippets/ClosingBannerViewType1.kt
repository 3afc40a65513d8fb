package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The banner closing a conversation; its button goes to [bannerInteraction].
 */
class ClosingBannerViewType1(context: Context) : LinearLayout(context) {

    interface BannerInteraction {
        fun onActionButtonClicked(buttonData: ButtonData)
    }

    var bannerInteraction: BannerInteraction? = null
}

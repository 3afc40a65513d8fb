/*
 * A TextView banner whose text follows the title of its BannerData. The data pairs that title with
 * an ActionableIcon button, and clicks on the banner go through a ClickDispatcher set once in
 * init.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A banner at the bottom of the chat; a tap runs its button's action through [interaction].
 */
class BottomActionBannerSnippet(context: Context) : TextView(context) {

    interface Interaction {
        fun onActionClicked(action: ActionItemData?)
    }

    data class BannerData(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("button") val actionableButton: ActionableIcon? = null
    ) : Serializable

    var data: BannerData? = null
        set(value) {
            field = value
            // Setting null data clears the shown text as well as the field.
            text = value?.title
        }
    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 1))
    }
}

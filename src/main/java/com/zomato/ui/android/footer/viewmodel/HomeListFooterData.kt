package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.recyclerview.RvItemData
import java.io.Serializable

/**
 * The footer of a home list: the disclaimer, its link and the advertising policy, with its action.
 */
data class HomeListFooterData(
    val disclaimer: String? = null,
    val disclaimerUrl: String? = null,
    val advertisingPolicy: String? = null,
    val actionData: ActionItemData? = null,
) : RvItemData, Serializable {
    override val type: Int
        get() = TYPE_FOOTER

    companion object {
        const val TYPE_FOOTER = 999
    }
}

package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The footer of a home list, with its action.
 */
data class HomeListFooterData(val actionData: ActionItemData? = null) : Serializable

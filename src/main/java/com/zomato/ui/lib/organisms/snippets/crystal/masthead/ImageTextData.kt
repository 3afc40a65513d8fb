package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An image with text in the masthead of the order tracking page.
 */
data class ImageTextData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An item of an opened accordion of type 10.
 */
data class AccordionSnippetDataType10ExpandedContainerItemData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

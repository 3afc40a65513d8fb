/*
 * Gson model of an accordion's rows, read from the items key; each row carries a title and a
 * click_action. Every field is nullable, so a missing key leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The rows of an accordion of type 12.
 */
class AccordionSnippetDataType12(
    @Expose @SerializedName("items") val items: List<AccordionSnippetDataType12Item>? = null,
) : Serializable {

    class AccordionSnippetDataType12Item(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable
}

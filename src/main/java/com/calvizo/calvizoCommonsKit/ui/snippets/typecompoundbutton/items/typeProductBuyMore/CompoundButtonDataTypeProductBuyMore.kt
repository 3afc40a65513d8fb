package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTracking
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "buy more" button of a product: its label, the action it runs (adding the product to the
 * cart) and the widget it belongs to.
 */
data class CompoundButtonDataTypeProductBuyMore(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("widget_meta") val widgetMeta: WidgetTracking.WidgetMeta? = null,
) : Serializable

package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tracking attributes of the widget an event comes from.
 */
object WidgetTracking {

    data class WidgetMeta(
        @Expose @SerializedName("widget_id") val widgetId: String? = null,
        @Expose @SerializedName("widget_name") val widgetName: String? = null,
        @Expose @SerializedName("widget_position") val position: Int? = null,
        @Expose @SerializedName("custom_data") val customData: HashMap<String, Any?>? = null,
    ) : Serializable

    /**
     * The widget's id, name and position; with [isImpression] the event is marked as a view, else
     * as a click.
     */
    @JvmStatic
    fun getWidgetAttributes(meta: WidgetMeta, isImpression: Boolean): Map<String, Any?> = hashMapOf(
        "widget_id" to meta.widgetId,
        "widget_name" to meta.widgetName,
        "widget_position" to meta.position,
        "interaction_type" to if (isImpression) "impression" else "click",
    )
}

/*
 * Parses a tab's floating view in two steps: the custom deserializer reads the type string, then
 * asks TypedDataRegistry which class to build floating_view_data as, while config is parsed as a
 * plain TabFloatingViewConfig.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TypedDataRegistry
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson builds this class through the deserializer below, so the floating view data is typed by
 * the view [type].
 */
@JsonAdapter(TabFloatingViewData.TabFloatingViewDeserializer::class)
data class TabFloatingViewData(
    @Expose @SerializedName("floating_view_data") val floatingViewData: Any? = null,
    @Expose @SerializedName("config") val config: TabFloatingViewConfig? = null,
    @Expose @SerializedName("type") val type: String? = null,
) : Serializable {

    class TabFloatingViewDeserializer : JsonDeserializer<TabFloatingViewData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TabFloatingViewData? {
            // Input that TypedDataRegistry.objectOf does not turn into an object yields a null
            // result rather than an empty instance.
            val jsonObject = TypedDataRegistry.objectOf(json) ?: return null
            val type = TypedDataRegistry.typeOf(jsonObject, "type")
            // A missing key, or a null context, leaves that field null; the other fields are still
            // filled.
            val data = jsonObject.get("floating_view_data")?.let {
                // The target class depends only on type, so the same JSON under a different type
                // parses differently.
                context?.deserialize<Any>(it, TypedDataRegistry.floatingViewClass(type))
            }
            val config = jsonObject.get("config")?.let {
                context?.deserialize<TabFloatingViewConfig>(it, TabFloatingViewConfig::class.java)
            }
            // type is kept as read, so consumers can tell which class floatingViewData holds.
            return TabFloatingViewData(data, config, type)
        }
    }
}

/**
 * How the floating view behaves: [visibilityDuration] is in seconds, [position] is a
 * [Position.type].
 */
data class TabFloatingViewConfig(
    @Expose @SerializedName("should_allow_swipe_to_dismiss") val shouldAllowSwipeToDismiss: Boolean? = null,
    @Expose @SerializedName("visibility_duration") val visibilityDuration: Long? = null,
    @Expose @SerializedName("position") val position: String? = null,
) : Serializable

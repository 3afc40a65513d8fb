package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A blocker sent with the home data. The blocker data is parsed by the config type: a
 * "click_action" blocker carries an action item; other types keep no data here.
 */
@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @Expose @SerializedName("config") val blockerConfig: BlockerConfigData? = null,
    @Expose @SerializedName("data") val blockerData: Any? = null,
) : Serializable {

    class BlockerItemDeserializer : JsonDeserializer<BlockerItemData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BlockerItemData? {
            val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val config = jsonObject.get("config")?.let {
                context?.deserialize<BlockerConfigData>(it, BlockerConfigData::class.java)
            }
            val data = jsonObject.get("data")?.takeIf { config?.type == "click_action" }?.let {
                context?.deserialize<ActionItemData>(it, ActionItemData::class.java)
            }
            return BlockerItemData(config, data)
        }
    }
}

package com.zomato.ui.atomiclib.data.action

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
 * Gson builds this class through the deserializer below, so data is typed by the action type.
 */
@JsonAdapter(ActionItemData.ActionItemDataDeserializer::class)
data class ActionItemData(
    @Expose @SerializedName("type") val actionType: String? = null,
    @Expose @SerializedName("data") val actionData: Any? = null
) : Serializable {
    /** Id of the item the action was started from, stamped on by the view that runs it. */
    var interactionId: String? = null

    /** Identifier of the snippet the action was started from. */
    var snippetIdentifier: String? = null

    class ActionItemDataDeserializer : JsonDeserializer<ActionItemData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionItemData? {
            val jsonObject = TypedDataRegistry.objectOf(json) ?: return null
            val type = TypedDataRegistry.typeOf(jsonObject, "type")
            val data = jsonObject.get("data")?.let {
                context?.deserialize<Any>(it, TypedDataRegistry.actionDataClass(type))
            }
            return ActionItemData(type, data)
        }
    }
}

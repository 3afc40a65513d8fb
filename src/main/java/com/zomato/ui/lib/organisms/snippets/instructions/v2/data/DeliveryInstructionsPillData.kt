/*
 * Models a delivery instruction pill whose payload type is picked at parse time from its item_type
 * field. Gson routes parsing through the nested deserializer, which reads the type, lowercases it,
 * picks the type token for audio or checkbox, and parses the object stored under that type's own
 * key into data.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class)
data class DeliveryInstructionsPillData(
    @Expose @SerializedName(TYPE) val type: String? = null,
    val data: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "item_type"
        const val TYPE_AUDIO = "audio"
        const val TYPE_CHECKBOX = "checkbox"
    }

    class DeliveryInstructionPillDeserializer : JsonDeserializer<Any?> {

        /**
         * Read from the provider when the deserializer is created, and with no provider gson is
         * null, so every parse yields a pill with null type and null data.
         */
        val gson: Gson? = AtomicLibInit.provider?.provideGson()

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
            val jsonObject = json?.asJsonObject
            val itemType = gson?.fromJson(jsonObject?.get(TYPE), String::class.java)
            // Matching and key lookup use the lowercased value while the returned pill keeps the
            // original casing, so "AUDIO" selects the audio token and the "audio" key, yet type
            // stays "AUDIO".
            val type = itemType?.lowercase(Locale.getDefault())

            val actionItemType = when (type) {
                TYPE_AUDIO -> AudioInstructionsTypeToken().type

                TYPE_CHECKBOX -> CheckboxInstructionsTypeToken().type

                else -> null
            }

            // The payload sits under the key named by the lowercased item type.
            val json = actionItemType?.let { jsonObject?.get(type) }
            val data = json?.let { gson?.fromJson<Any>(it, actionItemType) }

            // An unknown or missing item type does not fail, but returns the raw type with null
            // data.
            return DeliveryInstructionsPillData(type = itemType, data = data)
        }
    }
}

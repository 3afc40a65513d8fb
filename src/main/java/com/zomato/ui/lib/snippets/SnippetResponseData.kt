/*
 * Gson reads a snippet through this adapter: it takes the type string and looks up the class
 * registered for it in TypedDataRegistry. The data member is then parsed into that class.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.data.TypedDataRegistry
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A snippet as the server sends it: its type and its data, parsed into the class registered for
 * that type.
 */
@JsonAdapter(SnippetResponseData.SnippetResponseDataDeserializer::class)
data class SnippetResponseData(
    val type: String? = null,
    val snippetData: Any? = null
) : Serializable {

    class SnippetResponseDataDeserializer : JsonDeserializer<SnippetResponseData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetResponseData? {
            // Input that objectOf cannot turn into an object makes the whole snippet null.
            val jsonObject = TypedDataRegistry.objectOf(json) ?: return null
            val type = TypedDataRegistry.typeOf(jsonObject, "type")
            // A missing data key or a null context leaves snippetData null while the type is kept.
            val data = jsonObject.get("data")?.let {
                context?.deserialize<Any>(it, TypedDataRegistry.snippetDataClass(type))
            }
            return SnippetResponseData(type, data)
        }
    }
}

/*
 * Time-dependent section whose data goes through a custom Gson deserializer. The deserializer
 * reads the layout config first, and its snippet type decides whether snippet_data becomes a typed
 * list of type 10 cards or stays a raw JSON object. Later readers must check
 * layoutData.snippetType before casting snippetData.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable
import java.lang.reflect.Type

/** Similar restaurants shown during a video: a snippet of [data]'s layout type. */
class MediaSectionRestaurantModel : TimeDependantSectionData() {
    @Expose @SerializedName("data") var data: Data? = null

    /** The snippet; image_text_snippet_type_10 data is read into a list of its cards ("items"). */
    @JsonAdapter(Data.Deserializer::class)
    class Data(val layoutData: LayoutData? = null, val snippetData: Any? = null) : Serializable {

        class Deserializer : JsonDeserializer<Data?> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Data? {
                // JSON that is not an object yields null Data rather than an error.
                val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                val layout = jsonObject.get("layout_config")?.let { context?.deserialize<LayoutData>(it, LayoutData::class.java) }
                val snippet = jsonObject.get("snippet_data")?.takeIf { it.isJsonObject }?.asJsonObject
                // Only this exact type is typed. For example, "image_text_snippet_type_10" with
                // three items gives a response of three cards, and any other type keeps the
                // JsonObject as it is.
                val snippetData: Any? = if (layout?.snippetType == "image_text_snippet_type_10") {
                    // A missing "items" key gives a response that wraps null, and elements that
                    // deserialize to null are dropped by mapNotNull.
                    val items = snippet?.getAsJsonArray("items")?.mapNotNull {
                        context?.deserialize<ImageTextSnippetDataType10>(it, ImageTextSnippetDataType10::class.java)
                    }
                    SnippetItemListResponse(items)
                } else {
                    // A snippet_data that is not an object is already null here, because the
                    // takeIf dropped it.
                    snippet
                }
                return Data(layout, snippetData)
            }
        }
    }

    class LayoutData(@Expose @SerializedName("snippet_type") val snippetType: String? = null) : Serializable
}

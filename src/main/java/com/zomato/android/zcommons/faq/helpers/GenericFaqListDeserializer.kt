/*
 * Turns each entry of a FAQ page's results array into a FaqItem. It reads the entry's "type"
 * string, picks one of three model classes for it, and lets Gson's context parse the whole entry
 * object into that class. The @JsonAdapter on FaqItem sends every FaqItem that Gson reads through
 * deserialize, so a List<FaqItem?> field needs no other registration. The nested classes only
 * describe JSON shapes, except that ImageTextSnippetDataType60 also derives a list of renderable
 * items from its nested snippets.
 */
package com.zomato.android.zcommons.faq.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TypedDataRegistry
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Reads each result of a FAQ page, {"type": ..., ...}, into an item whose data is the model of its
 * type (null for a type the page does not know).
 */
class GenericFaqListDeserializer : JsonDeserializer<GenericFaqListDeserializer.FaqItem?> {

    /**
     * Gson builds this class only through the adapter named here. type is kept even when data is
     * null, so a caller can tell an unknown type from a null entry.
     */
    @JsonAdapter(GenericFaqListDeserializer::class)
    class FaqItem(val type: String?, val data: Any?) : Serializable

    class AccordionSnippetType5Model(
        @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null,
        @Expose @SerializedName("data") val snippetData: AccordionSnippetDataType5? = null
    ) : Serializable

    class SnippetConfig(
        @Expose @SerializedName("top_radius") val topRadius: Float? = null,
        @Expose @SerializedName("bottom_radius") val bottomradius: Float? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SeparatorInfo? = null
    ) : Serializable

    class SeparatorInfo(@Expose @SerializedName("separator") val snippetConfigSeparatorType: SeparatorItemData? = null) : Serializable

    class AccordionSnippetDataType5(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null
    ) : UniversalRvData, Serializable {
        /**
         * These four have no serialized name, and unlike the constructor fields they can be
         * changed after parsing.
         */
        var topRadius: Float? = null
        var bottomRadius: Float? = null
        var cornerRadius: Float? = null
        var layoutConfigData: LayoutConfigData? = null
    }

    class TextSnippetData(@Expose @SerializedName("data") val titleData: TitleData? = null) : Serializable

    class TitleData(@Expose @SerializedName("title") val titleData: TextData? = null) : Serializable

    class ImageTextType60Model(@Expose @SerializedName("data") val snippetData: ImageTextSnippetDataType60? = null) : Serializable

    class ImageTextSnippetDataType60(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null
    ) : Serializable {
        /**
         * This is computed on each read. Items whose snippetData is not UniversalRvData are
         * dropped, and a null items list gives null rather than an empty list.
         */
        val itemList: List<UniversalRvData>?
            get() = items?.mapNotNull { it.snippetData as? UniversalRvData }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FaqItem? {
        // When objectOf gives no object for the element, the results list gets a null entry
        // instead of an item.
        val jsonObject = TypedDataRegistry.objectOf(json) ?: return null
        val type = TypedDataRegistry.typeOf(jsonObject, "type")
        // The whole entry is parsed into the model, so the entry's own "data" key fills the
        // model's data field; for example {"type":"text_snippet","data":{"title":{...}}} becomes
        // FaqItem("text_snippet", TextSnippetData(TitleData(title))).
        val model = when (type) {
            "accordion_snippet_type_5" -> AccordionSnippetType5Model::class.java
            "text_snippet" -> TextSnippetData::class.java
            "image_text_snippet_type_60" -> ImageTextType60Model::class.java
            else -> null
        }
        // An unmatched type or a null context still returns an item, with data set to null.
        return FaqItem(type, model?.let { context?.deserialize<Any>(jsonObject, it) })
    }
}

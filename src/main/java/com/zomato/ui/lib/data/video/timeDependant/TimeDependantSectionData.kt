package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A part of a video's page shown from [meta]'s start to its end time (in seconds); [type] names the
 * model it is read into.
 */
@JsonAdapter(TimeDependantSectionData.Deserializer::class)
open class TimeDependantSectionData : Serializable {
    @Expose @SerializedName("type") var type: String? = null
    @Expose @SerializedName("meta") var meta: Meta? = null

    class Meta(
        @Expose @SerializedName("start_time") val startTime: Int? = null,
        @Expose @SerializedName("end_time") val endTime: Int? = null
    ) : Serializable

    class Deserializer : JsonDeserializer<TimeDependantSectionData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TimeDependantSectionData? {
            val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val model = when (jsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
                "SIMILAR_RES_LIST" -> MediaSectionRestaurantModel::class.java
                "ORDER_ITEM_ACTION_ACTIVE" -> StickyCtaData::class.java
                "TITLE_DESCRIPTION_BUTTON" -> MediaSectionTitleDescriptionButtonModel::class.java
                else -> Plain::class.java
            }
            return context?.deserialize(jsonObject, model)
        }
    }

    /** A section of a type this app doesn't draw: only its times count. */
    class Plain : TimeDependantSectionData()
}

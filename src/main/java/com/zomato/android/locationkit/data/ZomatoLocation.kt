/*
 * Holds one location as the server's JSON describes it, with each field filled by Gson from its
 * annotated key and left null when that key is absent. Several coordinate pairs coexist. The
 * device fetcher fills locationLatitude/locationLongitude and lat/lon with the same fix. The
 * address mapper reads lat/lon and falls back to the entity coordinates. Entity id and type sit in
 * private fields that JSON writes directly; code reads them through read-only properties and
 * changes them through the two setter methods.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A location the app works with: the city and entity (locality, address, saved place) it was
 * resolved to, its coordinates and how it is displayed, and the prompt the server wants shown
 * for it.
 */
class ZomatoLocation : Serializable {

    /**
     * cityId may be set while city is null; the selected-city lookup then builds a City from this
     * id alone.
     */
    @Expose @SerializedName("city_id") var cityId: Int? = null
    @Expose @SerializedName("location_id") var locationId: Int? = null
    @Expose @SerializedName("city") var city: City? = null
    @Expose @SerializedName("is_o2_serviceable") var isO2Serviceablity: Boolean? = null
    @Expose @SerializedName("delivery_subzone_alias_id") var deliverySubzoneAliasId: Int? = null

    /**
     * Private, so outside code reads it through entityId and writes it only through setEntityId;
     * Gson still fills it from entity_id by reflection.
     */
    @Expose @SerializedName("entity_id") private var entityIdValue: Int? = null
    @Expose @SerializedName("entity_name") var entityName: String? = null
    @Expose @SerializedName("entity_name_alias") var entityNameAlias: String? = null
    @Expose @SerializedName("entity_title") var entityTitle: String? = null
    @Expose @SerializedName("entity_subtitle") var entitySubtitle: String? = null
    @Expose @SerializedName("entity_type") private var entityTypeValue: String? = null
    @Expose @SerializedName("location_type") var locationType: String? = null
    /**
     * Coordinates of the entity the location resolved to. The address mapper uses each one only
     * when the matching lat or lon is null.
     */
    @Expose @SerializedName("entity_latitude") var entityLatitude: Double? = null
    @Expose @SerializedName("entity_longitude") var entityLongitude: Double? = null
    @Expose @SerializedName("user_defined_latitude") var userDefinedLatitude: Double? = null
    @Expose @SerializedName("user_defined_longitude") var userDefinedLongitude: Double? = null
    /**
     * Set, together with lat and lon, to the raw device fix when the location comes from the
     * device fetcher.
     */
    @Expose @SerializedName("location_latitude") var locationLatitude: Double? = null
    @Expose @SerializedName("location_longitude") var locationLongitude: Double? = null
    @Expose @SerializedName("is_order_location") var isOrderLocation: Boolean? = null
    @Expose @SerializedName("is_google_search_enabled") var isGoogleSearchEnabled: Boolean? = null
    @Expose @SerializedName("address_id") var addressId: Int? = null
    @Expose @SerializedName("place") var place: Place? = null
    @Expose @SerializedName("display_title") var displayTitle: String? = null
    @Expose @SerializedName("display_subtitle") var displaySubtitle: String? = null
    @Expose @SerializedName("location_alias") var locationAlias: String? = null
    @Expose @SerializedName("icon") var icon: String? = null
    @Expose @SerializedName("distance") var distance: Double? = null
    @Expose @SerializedName("distance_text") var distanceText: String? = null
    /**
     * Preferred coordinates for the saved-address mapping. Each falls back separately to its
     * entity counterpart, so a location with lat null and lon 77.6 maps to entityLatitude and
     * 77.6.
     */
    @Expose @SerializedName("lat") var lat: Double? = null
    @Expose @SerializedName("lon") var lon: Double? = null
    @Expose @SerializedName("should_refresh") var shouldRefresh: Boolean? = null
    @Expose @SerializedName("poi_status") var poiStatus: String? = null
    @Expose @SerializedName("location_prompt") var locationPrompt: LocationPrompt? = null

    val entityId: Int?
        get() = entityIdValue

    val entityType: String?
        get() = entityTypeValue

    /**
     * Takes a non-null Int, so this setter cannot clear the entity id back to null, unlike
     * setEntityType, which accepts null.
     */
    fun setEntityId(entityId: Int) {
        entityIdValue = entityId
    }

    fun setEntityType(entityType: String?) {
        entityTypeValue = entityType
    }

    /**
     * How the map pin snaps to nearby places.
     */
    class SnappingConfig : Serializable

    /**
     * A prompt about the location shown on the home page, e.g. that GPS is off or that the
     * location looks outdated. [type] picks the kind.
     */
    data class LocationPrompt(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null,
        @Expose @SerializedName("button_text") val buttonText: String? = null,
        @Expose @SerializedName("dismiss_text") val dismissText: String? = null,
        @Expose @SerializedName("dismiss_action") val dismissAction: ActionItemData? = null,
    ) : Serializable
}

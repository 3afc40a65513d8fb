package com.zomato.crystal.data

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order's support page: its state (the page's look, [StateConfigData.getCrystalType]) and its snippets.
 */
class CrystalResponseV2(
    @Expose @SerializedName("state_config") private val stateConfig: StateConfigData? = null,
    @Expose @SerializedName("items") private val items: List<CrystalItemData>? = null,
) : Serializable {
    fun getStateConfigData(): StateConfigData? = stateConfig

    fun getItems(): List<CrystalItemData>? = items

    class StateConfigData(@Expose @SerializedName("crystal_type") private val crystalType: String? = null) : Serializable {
        fun getCrystalType(): String? = crystalType
    }
}

/** A snippet of the support page: its [type], its data, and for a timer its end time (epoch ms). */
class CrystalItemData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("timer_end") val timerEnd: Long? = null,
    @Expose @SerializedName("data") val data: JsonObject? = null,
) : Serializable

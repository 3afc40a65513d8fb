/*
 * Holds a results payload parsed from JSON: an optional floating view for a tabbed screen and an
 * identifier, read from the "identifier" key, that serves as the IdProvider id; it is also
 * Serializable.
 */
package com.library.zomato.ordering.foodRescue.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import java.io.Serializable

data class FoodRescueResultsData(

        @Expose
        @SerializedName("tab_floating_view")
        val tabFloatingViewData: TabFloatingViewData? = null,

        @Expose
        @SerializedName("identifier")
        override val id: String? = null) : Serializable, IdProvider

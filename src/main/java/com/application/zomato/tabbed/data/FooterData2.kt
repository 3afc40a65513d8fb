/*
 * Gson reads the side-bar list from the "items" key; toString prints the class as FooterData.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData2(
        @SerializedName("items")
        @Expose
        val items: List<SideBarItem>?
) {
    override fun toString(): String = "FooterData(items=$items)"
}

package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName

/**
 * The bottom tabs of the home screen. [id] is the value the server sends for the tab.
 */
enum class TabEnum(val id: String) {
    @SerializedName("home")
    TAB_TYPE_HOME("home"),

    @SerializedName("calvizo")
    TAB_TYPE_CALVIZO("calvizo"),

    @SerializedName("zomato_money")
    TAB_TYPE_ZOMATO_MONEY("zomato_money");

    companion object {
        fun fromId(id: String?): TabEnum? = entries.firstOrNull { it.id == id }
    }
}

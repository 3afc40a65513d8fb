package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.SerializedName

/**
 * What a button item opens, when the receiver has to treat it specially.
 */
enum class ZButtonItemDataIdentifier {
    @SerializedName("open_o2_menu")
    OPEN_O2_MENU
}

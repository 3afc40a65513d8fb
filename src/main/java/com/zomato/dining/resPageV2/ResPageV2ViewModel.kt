package com.zomato.dining.resPageV2

import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The restaurant page's state; [headerConfig] says how its toolbar looks over the header. */
class ResPageV2ViewModel : ViewModel() {
    var headerConfig: HeaderConfig? = null

    /** Loads the page with the request body, showing the loader or not; set by the page's host. */
    var fetchPage: ((Map<String, String>, Boolean) -> Unit)? = null

    fun refreshPage(reqBody: Map<String, String>, showLoader: Boolean) {
        fetchPage?.invoke(reqBody, showLoader)
    }

    /**
     * The toolbar over the header: whether its title shows while the header is expanded, and the circle behind
     * its icons while they sit on the header's image.
     */
    class HeaderConfig(
        @Expose @SerializedName("show_title_on_expanded") val showTitleOnExpanded: Boolean = false,
        @Expose @SerializedName("icon_bg_color") val iconBgColor: ColorData? = null
    ) : Serializable
}

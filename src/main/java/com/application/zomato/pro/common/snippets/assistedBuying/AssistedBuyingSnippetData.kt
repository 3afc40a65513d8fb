package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

/**
 * The assisted-buying floating pill of the Pro plan page; [checksum] tells whether its intro was played already.
 */
data class AssistedBuyingSnippetData(
    @Expose @SerializedName("should_show") val shouldShow: Boolean? = null,
    @Expose @SerializedName("floating_pill_widget") val floatingPillWidget: FloatingPillWidget? = null,
    @Expose @SerializedName("animation_hold_time") val animationHoldTime: Long? = null,
    @Expose @SerializedName("checksum") val checksum: String? = null,
    @Expose @SerializedName("should_collapse") val shouldCollapse: Boolean? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * A timeline step; its footer may end in an icon with an action.
 */
data class TimelineDataType2(val footer: Footer? = null) : Serializable {
    data class Footer(val footerContainer: FooterContainer? = null) : Serializable
    data class FooterContainer(val rightIcon: IconData? = null) : Serializable
}

package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/** What a home tab's location snippet shows, built from the tab's header. */
data class LocationSnippetData(
    val firstRightButton: IconData? = null,
    val secondRightButton: IconData? = null,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftImage: ImageData? = null,
    val shouldHideBottomDashLine: Boolean? = null,
    val locationTag: TagData? = null,
    val tagFadeOutTime: Int? = null,
    val contentDescription: AccessibilityVoiceOverData? = null,
    val overlayAnimation: AnimationData? = null,
)

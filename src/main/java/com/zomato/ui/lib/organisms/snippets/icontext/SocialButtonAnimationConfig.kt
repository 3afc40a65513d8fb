package com.zomato.ui.lib.organisms.snippets.icontext

import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * The animation a social button (bookmark, collection) plays when tapped.
 */
data class SocialButtonAnimationConfig(val animationData: AnimationData? = null) : Serializable

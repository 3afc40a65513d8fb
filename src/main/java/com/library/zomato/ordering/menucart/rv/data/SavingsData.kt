package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A savings snippet: its title and animation, a right button, a second bottom button and its own tap, the id of
 * the loader its actions show, and the snippet it turns into ([transitionData]).
 */
data class SavingsData(
    val titleData: TextData? = null,
    val animationData: AnimationData? = null,
    val rightButtonData: ButtonData? = null,
    val bottomButton2Data: ButtonData? = null,
    val clickActionData: ActionItemData? = null,
    val loaderSourceId: String? = null,
    val transitionData: SavingsTransitionData? = null,
) : UniversalRvData

/** The savings snippet shown after a transition. */
data class SavingsTransitionData(val data: SavingsData? = null)

package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What every tooltip has: its text and the action a tap on it runs. */
abstract class BaseTooltipData(
    open val title: TextData? = null,
    open val actionItemData: ActionItemData? = null,
) : Serializable

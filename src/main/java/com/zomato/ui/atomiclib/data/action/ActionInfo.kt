package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * Extra information a snippet passes along with a click action.
 */
open class ActionInfo : Serializable

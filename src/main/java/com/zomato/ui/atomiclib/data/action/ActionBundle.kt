package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * Values bundled with a click action by the snippet that started it.
 */
open class ActionBundle : Serializable

package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/**
 * A view that follows the state of the screen it sits in (e.g. to pause its animations).
 */
interface LifecycleStateListenerView {
    fun onLifecycleStateChanged(state: Lifecycle.State)
}

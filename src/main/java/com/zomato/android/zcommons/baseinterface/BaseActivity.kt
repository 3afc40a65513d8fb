/*
 * Forwards theme switch events from the event manager into themeSwitchLD. The page observes that
 * live data with itself as lifecycle owner, so an event reaches the observer only while the page
 * is at least started.
 */
package com.zomato.android.zcommons.baseinterface

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener

/** The base of the app's pages; a theme switch posted under [THEME_SWITCH_EVENT] recreates the page in the new theme. */
open class BaseActivity : AppCompatActivity() {

    val themeSwitchLD = MutableLiveData<EventWrapper<*>>()
    /**
     * One stored instance, so that the unregister in onDestroy removes the very listener that
     * onCreate registered.
     */
    private val themeSwitchListener = ZEventListener { themeSwitchLD.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeSwitchLD.observe(this, DispatchingObserver(this, 5))
        EventManager.register(THEME_SWITCH_EVENT, themeSwitchListener)
    }

    override fun onDestroy() {
        // Paired with the register in onCreate, so the event manager keeps no listener of a
        // destroyed page.
        EventManager.unregister(THEME_SWITCH_EVENT, themeSwitchListener)
        super.onDestroy()
    }

    companion object {
        const val THEME_SWITCH_EVENT = "theme_switch"
    }
}

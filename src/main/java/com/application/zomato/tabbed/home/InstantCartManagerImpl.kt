package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.commons.helpers.BasePreferencesManager
import org.json.JSONObject

/**
 * Items added to the cart straight from the home screen, by item id with their quantity. The
 * aero bar shows their count.
 */
object InstantCartManagerImpl {

    private const val PREF_KEY = "instant_cart_items"

    val handler = Handler(Looper.getMainLooper())

    /**
     * Null until the first item is added or a saved cart is restored.
     */
    var instantCartData: MutableLiveData<Map<String, Int>>? = null
        private set

    val aeroBarData = MutableLiveData<AeroBarData>()

    fun updateItem(itemId: String, quantity: Int) {
        val data = instantCartData ?: MutableLiveData<Map<String, Int>>().also { instantCartData = it }
        val items = HashMap(data.value.orEmpty())
        if (quantity > 0) items[itemId] = quantity else items.remove(itemId)
        data.value = items
        val count = items.values.sum()
        aeroBarData.value = AeroBarData(title = if (count > 0) "$count item${if (count == 1) "" else "s"} added" else null)
    }

    /**
     * Writes the items to the preferences, so they survive the screen.
     */
    fun saveState() {
        val items = instantCartData?.value ?: return
        BasePreferencesManager.putString(PREF_KEY, JSONObject(items as Map<*, *>).toString())
    }

    /**
     * Reads back the items [saveState] wrote.
     */
    fun restoreState() {
        val json = BasePreferencesManager.getString(PREF_KEY, "")
        if (json.isEmpty()) return
        val obj = JSONObject(json)
        val items = HashMap<String, Int>()
        obj.keys().forEach { key -> items[key] = obj.optInt(key) }
        val data = instantCartData ?: MutableLiveData<Map<String, Int>>().also { instantCartData = it }
        data.value = items
        val count = items.values.sum()
        aeroBarData.value = AeroBarData(title = if (count > 0) "$count item${if (count == 1) "" else "s"} added" else null)
    }
}

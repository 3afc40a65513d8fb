/*
 * Handles a tap on a restaurant row in RestaurantListAdapter: it may log a similar-restaurant
 * event, then builds a launch Bundle and opens one of two restaurant screens. The adapter's
 * listener supplies the activity, which is used for the trigger values, tracking and launching. A
 * stored preference picks the screen, and both screens get the same Bundle.
 */
package com.application.zomato.activities.recentRestaurants

import android.content.Intent
import android.os.Bundle

import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.track.RestaurantPageJEventTracker
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

import java.util.HashMap

public class RestaurantClickListener(public val host: RestaurantListAdapter) : BeenThereAdapter.OnRestaurantClickListener {

    /**
     * Does nothing when the adapter has no listener. The position is used only as the tracked
     * position string.
     */
    public override fun onRestaurantItemClick(restaurant: RestaurantCompact, position: Int) {
        val listener = host.listener
        if (listener != null) {
            // The listener must be RestaurantListActivity.AdapterListener; its activity is the
            // activity used for tracking and for launching.
            val activity = (listener as RestaurantListActivity.AdapterListener).activity
            // Tracking happens only when the launching intent has extras and the trigger page is
            // "similar_restaurant_page". Other taps skip straight to navigation.
            if (activity.intent != null && activity.intent.extras != null
                && activity.getTriggerPage() == "similar_restaurant_page") {
                // A missing "current_res_id_bundle_key" falls back to 0, so the event would log
                // "0" as the current restaurant.
                val currentResId = activity.intent.extras!!.getInt("current_res_id_bundle_key", 0)
                val restaurantId = restaurant.id
                RestaurantPageJEventTracker.trackEvent("res_page_similar_restaurant_tapped", currentResId.toString(),
                    restaurantId.toString(), position.toString(), "", "similar_restaurant_page")
            }
            // This Bundle is built for both branches below. The menu-cart screen also gets it as a
            // constructor argument.
            val resDetailInitModel = Bundle()
            resDetailInitModel.putInt("res_id", restaurant.id)
            resDetailInitModel.putSerializable("Restaurant", restaurant.strippedDownRestaurantObject)
            resDetailInitModel.putString("Source", RestaurantListActivity.AdapterListener::class.java.simpleName)
            resDetailInitModel.putString("trigger_identifier", activity.getTriggerIdentifier())
            resDetailInitModel.putString("event_type", "button_tap")
            resDetailInitModel.putString("trigger_page", activity.getTriggerPage())
            val resId = restaurant.id
            val intent: Intent
            // A missing preference defaults to "v2", so only an explicitly stored different value
            // selects ResMenuCartActivity. The v2 page receives just the id, as a string under
            // "res_id".
            if (BasePreferencesManager.getStringPreference("res_page_version", "v2") == "v2") {
                val hashMap = HashMap<String, String>()
                hashMap["res_id"] = resId.toString()
                val init = ResPageV2InitModel(hashMap)
                intent = ResPageV2Activity.newIntent(activity, init)
            } else {
                intent = ResMenuCartActivity.newIntent(activity, resDetailInitModel, resId,
                    ResMenuInitModel.Flow.DINING, null)
            }
            // Added after either intent is built, so both screens also receive the Bundle under
            // "Init".
            intent.putExtra("Init", resDetailInitModel)
            activity.startActivity(intent)
        }
    }
}

/*
 * Handles food rescue events that arrive through an MQTT subscription or from the host. Cancelled
 * or unclaimed order events are acted on only while the lifecycle is resumed. Cancellation action
 * data goes to the listener, and any other action is resolved against the context when it is a
 * live activity. The host must set the context, lifecycle and listener first. Swipe callbacks hide
 * the host's bottom bar and apply the stored translation to it.
 */
package com.library.zomato.ordering.foodRescue.mqtt

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.zomato.tabbed.home.HomeViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.foodRescue.data.FoodRescueMqttResponse
import com.library.zomato.ordering.foodRescue.data.FoodRescueOrderCancelledActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import com.zomato.mqtt.MqttListener
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.utils.SwipeActionListener
import org.json.JSONArray

class FoodRescueHandlerImpl :
    MqttListener,
    ActionResolverListener,
    SwipeActionListener {

    var mqttClient: ZMqttClient? = null
    var context: Context? = null
    var lifecycle: Lifecycle? = null
    /**
     * Holds the running countdown; the countdown timer sets this back to null when it finishes.
     */
    var countDownTimer: CountDownTimer? = null
    var listener: FoodRescueListener? = null
    var viewModel: HomeViewModel? = null
    /**
     * Set to true by the animation start listener and to false by the end listener that wrap this
     * handler.
     */
    var animating = false
    var gestureDetector: GestureDetector? = null
    var startX = 0f
    var startY = 0f
    var translationX = 0f
    var translationY = 0f
    var lastX = 0f
    var lastY = 0f
    val limit = 10

    override fun onSwipeLeft() {
        SwipeDirection.Companion
        applyViewTranslation()
    }

    override fun onSwipeRight() {
        SwipeDirection.Companion
        applyViewTranslation()
    }

    override fun onSwipeUp() {
        SwipeDirection.Companion
        applyViewTranslation()
    }

    override fun onSwipeDown() {
        SwipeDirection.Companion
        applyViewTranslation()
    }

    /**
     * Every swipe direction ends here with the same result: the bar is hidden and then offset by
     * this handler's translation fields. Both steps are skipped when the context is not a bottom
     * bar provider.
     */
    fun applyViewTranslation() {
        (context as? BottomNavigationBarProvider)?.setBottomBarVisibility(View.GONE, true)
        (context as? BottomNavigationBarProvider)?.getBottomBarView()?.apply {
            // The qualified this is needed because, inside apply, a bare translationX would refer
            // to the view's own property.
            translationX = this@FoodRescueHandlerImpl.translationX
            translationY = this@FoodRescueHandlerImpl.translationY
        }
    }

    override fun onTopicsSubscribed(topic: Array<out String>) {}

    // handle food rescue meessages published on mqtt
    override fun onMessageReceived(topic: String?, message: String?) {
        // Messages that arrive with no lifecycle set, or below RESUMED, are dropped rather than
        // queued.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            if (topic == "food_rescue") {
                val data = CommonsKitHelper.getParser().fromJson(FoodRescueMqttResponse::class.java, message)
                // A payload that fails to parse gives null data, which matches neither type, so it
                // is ignored like any other event type.
                if (data?.eventType == "order_cancelled" || data?.eventType == "order_unclaimed") {
                    data?.successAction?.forEach {
                        // Actions run in list order. For example, a cancellation action followed
                        // by another action calls onOrderCancelled once and then resolves the
                        // second action.
                        if (it.actionData is FoodRescueOrderCancelledActionData) {
                            listener?.onOrderCancelled(it.actionData as? FoodRescueOrderCancelledActionData)
                        } else {
                            (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                                ActionItemResolver.resolve(
                                    item = it,
                                    dataProvider = activity,
                                    actionHandler = this,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDeliveryComplete(count: Long) {}

    /**
     * A food rescue event that reached the host by another route than this handler's
     * subscription ([eventType] names it); it is handled like a message on the food rescue topic.
     */
    fun handleFoodRescueEvent(eventType: String?, message: String?) {
        // A null type drops the message. Any non-null type is sent as the food rescue topic, so
        // the real filtering uses the payload's own eventType.
        if (eventType != null) onMessageReceived("food_rescue", message)
    }

    companion object {

        /**
         * Parses a JSON string array stored under food_rescue_identifier. A missing preference
         * gives an empty list, and a malformed array keeps the strings read before the error.
         */
        fun getFoodRescueIdentifiers(): List<String> {
            return try {
                val list = arrayListOf<String>()
                val rawJson = BasePreferencesManager.getString("food_rescue_identifier", null)
                rawJson?.let { json ->
                    try {
                        val jsonArray = JSONArray(json)
                        for (i in 0 until jsonArray.length()) {
                            list.add(jsonArray.getString(i))
                        }
                    } catch (e: Throwable) {
                        CrashLogger.log(e)
                    }
                }
                list
            } catch (e: Throwable) {
                CrashLogger.log(e)
                emptyList()
            }
        }
    }
}

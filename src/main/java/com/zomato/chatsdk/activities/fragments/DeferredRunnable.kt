/*
 * Runs one of many deferred UI and service actions, chosen by an integer id, against a single
 * untyped target, so one Runnable type can carry work for chat, location, restaurant, gamification
 * and snippet components. run dispatches on actionId, and each branch casts target to the type it
 * expects. The id and the target's runtime type must therefore match, or the cast throws
 * ClassCastException. Many branches only forward to a static runPendingAction or runPendingUpdate
 * on the target's class. The rest adjust layout, scrolling, focus, tracking or LiveData directly.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.work.impl.H
import com.application.zomato.R
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelpers
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.init.ChatUIKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import com.zomato.gamification.trivia.quiz.QuizAnimator
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.mqtt.ZMqttClient
import com.zomato.mqtt.ZMqttClientDisconnectRunnable
import com.zomato.mqtt.init.MqttInit
import com.zomato.notifications.NotificationsConfig
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.PendingCallbackView
import com.zomato.ui.atomiclib.utils.scrollToPosition
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPill
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import org.eclipse.paho.android.service.k_2

/**
 * Runnable that performs one of several posted actions on [target], selected by [actionId].
 */
class DeferredRunnable(
    /**
     * The object to run the action on; cast per action.
     */
    val target: Any, val actionId: Int) : Runnable{

    /**
     * Dispatches on actionId; ids outside 0 to 28, negative ones included, reach the else branch,
     * so the target must then be a ZV3ImageTextSnippetType73.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val fragment = target as ImagePreviewFragment
                val context = fragment.context
                // The fragment has no context once detached, so the resize is skipped then;
                // closeIcon.measuredHeight is zero until the icon has been measured, so the height
                // is only right after a measure pass.
                if (context != null) {
                    fragment.viewPager.layoutParams?.width = ChatUiHelpers.getScreenWidth(context)
                    // For example a 2000 px display with a 120 px close icon gives the pager 1880
                    // px.
                    fragment.viewPager.layoutParams?.height =
                        context.resources.displayMetrics.heightPixels - fragment.closeIcon.measuredHeight
                    fragment.viewPager.requestLayout()
                }
            }
            1 -> {
                val fragment = target as MessageFeedbackFragment
                val reactionHeight = ChatUIKit.getDimensionPixelOffset(R.dimen.size_38)
                var maxTopMargin = ChatUIKit.getDimensionPixelOffset(R.dimen.size_200)
                // The feedback view is placed only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                val activeFragment = if (fragment.isAdded) fragment else null
                val activity = activeFragment?.activity
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    val feedbackView = fragment.feedbackContainer
                    if (feedbackView != null) {
                        // Place the feedback view below the message, but keep it inside the root container
                        val modelTop = fragment.initModel?.y?.toInt() ?: 0
                        // The margin starts at the message's y position plus micro spacing, with a
                        // missing y counting as 0, and grows by the reaction height when the model
                        // has reactions.
                        var topMargin = ChatUIKit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + modelTop
                        if (ListHelper.isNotEmpty(fragment.initModel?.reaction)) {
                            topMargin += reactionHeight
                        }
                        val rootView = fragment.rootContainer
                        // Without a root container the cap falls back to the size_200 offset.
                        val maxMargin = if (rootView != null) {
                            rootView.measuredHeight - (fragment.feedbackContainer?.measuredHeight ?: 0) - reactionHeight
                        } else {
                            maxTopMargin
                        }
                        // Example: with root height 1000, feedback height 300 and reaction height
                        // 38 px, the cap is 662, so a top margin of 900 becomes 662.
                        if (topMargin > maxMargin) {
                            val container = fragment.rootContainer
                            if (container != null) {
                                maxTopMargin = container.measuredHeight - (fragment.feedbackContainer?.measuredHeight ?: 0) - reactionHeight
                            }
                            topMargin = maxTopMargin
                        }
                        // A root shorter than the feedback view plus the reaction row gives a
                        // negative cap, which is raised to zero here; the view is made visible
                        // only after the margin is set.
                        feedbackView.updateMargins(top = if (topMargin < 0) 0 else topMargin)
                        feedbackView.requestLayout()
                        feedbackView.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                val window = target as ChatWindow
                // Scrolls only when auto scroll is on: to scrollPosition converted to Int if it is
                // set, else smoothly to the bottom.
                if (window.shouldAutoScroll) {
                    window.scrollPosition?.let { scrollToPosition(it.toInt(), window) }
                        ?: window.scrollToBottom(ScrollType.SMOOTH)
                }
            }
            3 -> ChatSnippetView.runPendingAction(target as ChatSnippetView)
            4 -> {
                (target as CrystalFragmentV3VMImpl).showLoader.value = false
            }
            5 -> (target as DiningSearchV14Fragment).runPendingAction()
            6 -> {
                val repo = target as HCMultiPlayRepo
                // Copies the current game state into the render LiveData with postValue, then
                // notifies the repo.
                repo.renderStateLiveData.postValue(repo.gameStateLiveData.value)
                repo.onStatePosted()
            }
            7 -> (target as QuizAnimator).createAnimator(true).start()
            8 -> {
                val fragment = target as LocationMapFragment
                val binding = fragment.binding
                // beginDelayedTransition must start before applyLayoutState changes the views, so
                // those changes fade in over 300 ms.
                val transition: Transition = Fade(Fade.IN)
                transition.duration = 300L
                TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
                fragment.applyLayoutState(fragment.layoutState)
                fragment.binding.rootLayout.requestLayout()
            }
            9 -> {
                val activity = target as LocationSearchActivity
                val isNotFinishing = !activity.isFinishing
                // activeActivity is the same activity, or null once it is finishing or destroyed,
                // in which case nothing runs.
                val activeActivity = if (!activity.isDestroyed and isNotFinishing) activity else null
                if (activeActivity != null) {
                    // A visible background view triggers a back press before the follow-up action
                    // is scheduled 500 ms later on the binding's root view.
                    if (activity.binding.backgroundView.visibility == View.VISIBLE) {
                        activeActivity.onBackPressed()
                    }
                    ViewUtils.getRootView(activity.binding).postDelayed(H(activity, 8, activeActivity, false), 500L)
                }
            }
            10 -> {
                val client = target as ZMqttClient
                // A connected client logs DISCONNECT_REQUEST and disconnects through its Android
                // client; a disconnected one goes straight to onDisconnected.
                if (client.isConnected()) {
                    MqttInit.tracker?.logEvent("DISCONNECT_REQUEST")
                    val androidClient = client.getAndroidClient()
                    // Disconnect through the service and attach the completion listener to the token
                    val token = k_2(androidClient)
                    val activityToken = androidClient.i(token)
                    val service = androidClient.e
                    val clientHandle = androidClient.f
                    service.h(clientHandle).f(activityToken)
                    service.g.remove(clientHandle)
                    service.j()
                    token.a = ZMqttClientDisconnectRunnable(client)
                } else {
                    ZMqttClient.onDisconnected(client)
                }
            }
            11 -> {
                val message = target as RemoteMessage
                // Tracks the received notification as a table event whose payload is JSON produced
                // by the Gson instance for the notifications config key.
                val builder = JumboTableEvents.Builder()
                builder.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                val gsonKey = NotificationsConfig.getGsonKey()
                builder.payload = BaseGsonParser.getGson(AdapterFactoryTypes.APP, gsonKey).toJson(message.I())
                builder.track()
            }
            12 -> {
                val impl = target as RestaurantAdapterInteractionImpl
                // Opens photo upload only when both restaurant metadata and a navigator are
                // available; the bundle passes the restaurant id, the name and the PHOTO_UPLOAD
                // source.
                val metaData = impl.getRepository()?.restaurantMetaData
                if (metaData != null) {
                    val navigator = impl.getNavigator()
                    if (navigator != null) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", metaData.resId)
                        bundle.putString("res_name", metaData.resName)
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                        (navigator as RestaurantNavigatorImpl).openPhotoUpload(bundle)
                    }
                }
            }
            // Redraws the indicator view if it exists.
            13 -> (target as DashLongIndicatorProvider).indicatorView?.invalidate()
            // An empty state array clears pressed and focused states, returning the ripple to
            // rest.
            14 -> (target as RippleDrawable).setState(IntArray(0))
            15 -> {
                val callbackView = target as PendingCallbackView
                // isCallbackDone makes the callback fire at most once; the pending runnable is
                // removed and cleared first so it cannot trigger the callback again later.
                if (!callbackView.isCallbackDone) {
                    callbackView.removeCallbacks(callbackView.pendingRunnable)
                    callbackView.pendingRunnable = null
                    callbackView.onCallback?.invoke()
                    callbackView.isCallbackDone = true
                }
            }
            16 -> {
                val textField = target as ZTextInputField
                // Focus must be on the edit text before showSoftInput, which acts on the focused
                // view; SHOW_IMPLICIT marks the request as not explicitly made by the user.
                textField.editText.requestFocus()
                val systemService = textField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).showSoftInput(textField.editText, InputMethodManager.SHOW_IMPLICIT)
            }
            // This and the other static runPendingAction and runPendingUpdate calls hand the work
            // back to the target's own class.
            17 -> BaseGalleryView.runPendingUpdate(target as BaseGalleryView)
            // Scrolls the dropdown's scroll view to its bottom; nothing happens when it is null.
            18 -> (target as DropdownSnippet).scrollView?.fullScroll(View.FOCUS_DOWN)
            19 -> ZFloatingPill.runPendingAction(target as ZFloatingPill)
            20 -> (target as InteractiveSnippetType1).controller.start()
            21 -> ZTagLayout5.runPendingAction(target as ZTagLayout5)
            22 -> (target as ZTagLayout6).updateTags()
            23 -> CarouselGalleryView.runPendingUpdate(target as CarouselGalleryView)
            24 -> ZV2ImageTextSnippetType19.runPendingAction(target as ZV2ImageTextSnippetType19)
            25 -> ZV2ImageTextSnippetType32.runPendingAction(target as ZV2ImageTextSnippetType32)
            26 -> ZV2ImageTextSnippetType44.runPendingAction(target as ZV2ImageTextSnippetType44)
            // Marks the snippet view as pressed, which updates its pressed-state drawables.
            27 -> {
                (target as V2ImageTextSnippetType57).snippetView.isPressed = true
            }
            28 -> V3ImageTextSnippetType35.runPendingAction(target as V3ImageTextSnippetType35)
            else -> ZV3ImageTextSnippetType73.runPendingAction(target as ZV3ImageTextSnippetType73)
        }
    }

}

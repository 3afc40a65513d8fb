/*
 * Builds a bottom-anchored placeholder with a hidden button container over it. The container's
 * data arrives through bottomButtonContainerLD, which is observed against the view lifecycle.
 * Click actions go to the click action handler registered under "Zomato".
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel

/**
 * Page showing a server-driven listing; its view model loads the page.
 */
class GenericListingFragment : Fragment() {
    /**
     * Assigned from outside the fragment; nothing in this class sets it.
     */
    var viewModel: GenericListingViewModel? = null

    /** The page's bottom button in its container, and what shows there until the button comes. */
    var bottomButton: ZButton? = null
    var bottomButtonContainer: View? = null
    var bottomPlaceholder: View? = null
    val bottomButtonContainerLD = MutableLiveData<BottomButtonContainer?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        bottomButton = ZButton(context)
        // Starts GONE, so only the placeholder takes the bottom until something makes the
        // container visible.
        bottomButtonContainer = FrameLayout(context).apply {
            visibility = View.GONE
            addView(bottomButton)
        }
        bottomPlaceholder = View(context)
        return FrameLayout(context).apply {
            // The placeholder is added first, so FrameLayout draws the container over it when both
            // are visible.
            addView(bottomPlaceholder, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            addView(bottomButtonContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view's lifecycle owner, the observer stops at onDestroyView and a new one is
        // added for each new view.
        bottomButtonContainerLD.observe(viewLifecycleOwner, DispatchingObserver(this, 9))
    }

    interface Listener {
        /**
         * The action may be null, so a host must handle a button without one.
         */
        fun onButtonAction(action: ActionItemData?)
    }

    /** The host that takes the page's button actions. */
    var listener: Listener? = null

    /** Runs [action] against the page's activity through the app's click action handler. */
    fun resolveClickAction(action: ActionItemData, flowType: FLOW_TYPE, resolverListener: ActionResolverListener?) {
        // If no handler is registered under that key, the action is silently dropped. activity is
        // passed as it is and is null once the fragment is detached.
        ClickActionHandlerRegistry.getClickActionHandler("Zomato")?.handleClickAction(action, activity, resolverListener, flowType)
    }
}

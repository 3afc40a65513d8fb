/*
 * Builds the lobby screen in code as one FrameLayout that stacks an app bar, a list, a hidden
 * title text, and a dimmed background and overlay container that both start gone. onViewCreated
 * posts a delayed runnable, gets HCLobbyViewModel, fills its response and init model from the
 * arguments only where they are still empty, adds a bottom button when the header has one, and
 * watches pendingAction to hand each action to ActionItemResolver. onLobbyShown makes the title
 * visible and announces it. onDestroyView drops every view reference so nothing outlives the view.
 */
package com.zomato.gamification.handcricket.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.commons.events.EventWrapper
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The lobby where players wait for a game; the lobby fades in after the screen has opened.
 */
class HCLobbyFragment : Fragment() {

    companion object {
        const val KEY_TITLE = "title"
        const val SHOW_DELAY_MS = 300L
        const val KEY_RESPONSE = "response"
        const val KEY_INIT_MODEL = "init_model"
    }

    /**
     * The title TextView. It stays INVISIBLE from onCreateView until onLobbyShown.
     */
    var lobbyContainer: View? = null
    var viewModel: HCLobbyViewModel? = null
    /**
     * Reads through to the view model, so it is null until onViewCreated has set viewModel.
     */
    val initModel: HCLobbyInitModel? get() = viewModel?.initModel
    var appBarLayout: AppBarLayout? = null
    var recyclerView: RecyclerView? = null

    /** Asks for the game pages to load again. */
    val refreshPagesLD = MutableLiveData<EventWrapper<*>>()

    /** The loading overlay over the lobby: its dimmed background, its container and the overlay itself. */
    var overlayBackground: View? = null
    var overlayContainer: View? = null
    var nitroOverlay: NitroOverlay? = null

    /**
     * Set to true only by onLobbyShown and back to false in onDestroyView, so it describes the
     * current view alone.
     */
    var isLobbyShown = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lobby = TextView(inflater.context).apply {
            text = arguments?.getString(KEY_TITLE)
            visibility = View.INVISIBLE
        }
        lobbyContainer = lobby
        val context = inflater.context
        val background = View(context).apply {
            setBackgroundColor(0x99000000.toInt())
            visibility = View.GONE
        }
        val overlay = NitroOverlay(context)
        val container = FrameLayout(context).apply {
            visibility = View.GONE
            addView(overlay)
        }
        overlayBackground = background
        overlayContainer = container
        nitroOverlay = overlay
        appBarLayout = AppBarLayout(context)
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Children are drawn in the order they are added, so the dim background and then the
        // overlay container sit above the app bar, the list and the title.
        return FrameLayout(context).apply {
            addView(appBarLayout)
            addView(recyclerView)
            addView(lobby)
            addView(background, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs SHOW_DELAY_MS, which is 300 ms, after the view is created, and before the view
        // model is fetched below.
        view.postDelayed(StatusActionRunnable(this, 5), SHOW_DELAY_MS)
        val vm = ViewModelProvider(this)[HCLobbyViewModel::class.java]
        viewModel = vm
        // Filled only when empty, so a view model that outlives a recreated view keeps the
        // response it already holds instead of going back to the argument's.
        if (vm.currentResponse.value == null) vm.currentResponse.value = arguments?.getSerializable(KEY_RESPONSE) as? HCLobbyResponse
        // The same rule applies here: an init model already in the view model is not replaced by
        // the argument.
        if (vm.initModel == null) vm.initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? HCLobbyInitModel
        refreshPagesLD.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
        // Read once at view creation, so a later currentResponse without a button removes nothing
        // and one with a button adds nothing.
        vm.currentResponse.value?.headerData?.bottomButton?.let { button ->
            (view as? FrameLayout)?.addView(Button(view.context).apply {
                text = button.text
                setOnClickListener(ClickDispatcher(this@HCLobbyFragment, 14))
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        vm.pendingAction.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                // The action is cleared before it is resolved, so a re-attached observer does not
                // resolve it a second time. The null it posts comes back through this observer and
                // is skipped by the check.
                vm.pendingAction.value = null
                ActionItemResolver.resolve(action, activity)
            }
        }
    }

    /**
     * The fade-in has ended: the lobby is fully shown and announced.
     */
    fun onLobbyShown() {
        isLobbyShown = true
        lobbyContainer?.apply {
            // Alpha is forced to 1 so the title is fully opaque whatever state the fade left it
            // in.
            alpha = 1f
            visibility = View.VISIBLE
            announceForAccessibility((this as? TextView)?.text)
        }
    }

    override fun onDestroyView() {
        lobbyContainer = null
        overlayBackground = null
        overlayContainer = null
        nitroOverlay = null
        appBarLayout = null
        recyclerView = null
        // Reset here so that a recreated view starts with the lobby not shown.
        isLobbyShown = false
        super.onDestroyView()
    }
}

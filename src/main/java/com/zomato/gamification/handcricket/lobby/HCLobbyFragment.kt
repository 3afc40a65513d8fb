package com.zomato.gamification.handcricket.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * The lobby where players wait for a game; the lobby fades in after the screen has opened.
 */
class HCLobbyFragment : Fragment() {

    companion object {
        const val KEY_TITLE = "title"
        const val SHOW_DELAY_MS = 300L
    }

    var lobbyContainer: View? = null

    var isLobbyShown = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lobby = TextView(inflater.context).apply {
            text = arguments?.getString(KEY_TITLE)
            visibility = View.INVISIBLE
        }
        lobbyContainer = lobby
        return FrameLayout(inflater.context).apply { addView(lobby) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(StatusActionRunnable(this, 5), SHOW_DELAY_MS)
    }

    /**
     * The fade-in has ended: the lobby is fully shown and announced.
     */
    fun onLobbyShown() {
        isLobbyShown = true
        lobbyContainer?.apply {
            alpha = 1f
            visibility = View.VISIBLE
            announceForAccessibility((this as? TextView)?.text)
        }
    }

    override fun onDestroyView() {
        lobbyContainer = null
        isLobbyShown = false
        super.onDestroyView()
    }
}

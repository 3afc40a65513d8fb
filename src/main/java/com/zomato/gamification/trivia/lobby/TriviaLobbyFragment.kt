/*
 * The lobby's whole view is a NitroOverlay, kept in overlay while the view exists. Right-icon
 * click events posted to rightIconClickLD are observed for the view's lifetime and handed to a
 * DispatchingObserver built with this fragment.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The trivia lobby; a tap on its header's right icon ([rightIconClickLD]) covers it with the loader.
 */
class TriviaLobbyFragment : Fragment() {
    var overlay: NitroOverlay? = null
    val rightIconClickLD = MutableLiveData<EventWrapper<*>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NitroOverlay(inflater.context).also { overlay = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is not stacked
        // again when the view is recreated.
        rightIconClickLD.observe(viewLifecycleOwner, DispatchingObserver(this, 18))
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view.
        overlay = null
        super.onDestroyView()
    }
}

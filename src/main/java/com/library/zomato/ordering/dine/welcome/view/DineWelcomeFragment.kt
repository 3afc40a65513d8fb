package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * Welcome page of a dine-in table; button actions go through its view model and are run here.
 */
class DineWelcomeFragment : Fragment() {

    var viewModel: DineWelcomeViewModel? = null
    lateinit var overlay: NitroOverlay
    val overlayLD = MutableLiveData<NitroOverlayData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        overlay = NitroOverlay(inflater.context)
        return FrameLayout(inflater.context).apply {
            addView(this@DineWelcomeFragment.overlay)
            addView(
                ImageButton(context).apply {
                    contentDescription = context.getString(android.R.string.cancel)
                    setOnClickListener(MultiActionClickListener(this@DineWelcomeFragment, 26))
                },
            )
        }
    }

    /** Leaves the welcome page without choosing anything. */
    fun onCloseClicked() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(overlayLD, viewLifecycleOwner, CallbackObserver(this, 15))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DineWelcomeViewModel::class.java]
        viewModel?.actionLD?.observe(this) { action ->
            ActionItemResolver.resolve(action, activity)
        }
    }
}

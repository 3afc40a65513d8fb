package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPill

/**
 * The gold FAQ page, with the floating pill the server sends.
 */
class GoldFaqFragment : Fragment() {

    var floatingPillContainer: View? = null
    var floatingPillView: ZFloatingPill? = null
    val floatingPillLD = MutableLiveData<FloatingPillWidget?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pill = ZFloatingPill(inflater.context)
        floatingPillView = pill
        return FrameLayout(inflater.context).apply { addView(pill) }.also { floatingPillContainer = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(floatingPillLD, viewLifecycleOwner, CallbackObserver(this, 6))
    }
}

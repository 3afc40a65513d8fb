/*
 * Uses a single ZButton as its whole view and feeds it the sticky call to action from its view
 * model. onCreate gets the view model and onCreateView builds the button and its holder.
 * onViewCreated then ties observers to the view lifecycle that copy the view model's call to
 * action into stickyCtaLD and its timed items into timedItems.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

/**
 * Full-screen video page.
 */
class FullScreenVideoPlayer0Fragment : Fragment() {

    var viewModel: FullScreenVideoPlayer0ViewModel? = null
    var stickyCtaButtonVH: StickyCtaButtonVH? = null
    /**
     * Filled from the view model's stickyCtaLiveData in onViewCreated; the value is null while
     * there is no call to action.
     */
    val stickyCtaLD = MutableLiveData<ZStickyCtaData?>()

    /** The snippets of the page's timed sections, once its data is loaded. */
    var timedItems: List<*>? = null

    /** The button that stays over the video; hidden while there is no call to action. */
    class StickyCtaButtonVH(val button: ZButton) {
        fun setData(data: ZStickyCtaData?) {
            // The button is hidden when the data is null or has no button. The button data is
            // still passed on below in both cases.
            button.visibility = if (data?.button != null) View.VISIBLE else View.GONE
            ZButton.setButtonData(button, data?.button)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        stickyCtaButtonVH = StickyCtaButtonVH(button)
        return button
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(stickyCtaLD, viewLifecycleOwner, CallbackObserver(this, 16))
        viewModel?.stickyCtaLiveData?.observe(viewLifecycleOwner) { stickyCtaLD.value = it }
        // A value that is not a List leaves timedItems null.
        viewModel?.timedItemsLD?.observe(viewLifecycleOwner) { timedItems = it as? List<*> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FullScreenVideoPlayer0ViewModel::class.java]
    }
}

/*
 * Shows the feed as a vertical layout, with an information strip on top and a recycler view under
 * it filling the rest. The view model is created lazily through a factory. When the cart is reset,
 * the fragment asks the view model to publish the repository's snippets again. Both bindings exist
 * only between onCreateView and onDestroyView and are null outside that span.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.phoneverification.view.SwitchRunnable
import com.daldelia.quickdelivery.base.cart.ResetCartInteraction
import com.daldelia.quickdelivery.databinding.LayoutFeedListBinding
import com.daldelia.quickdelivery.databinding.LayoutInformationStripBinding
import com.daldelia.quickdelivery.ui.screens.feed.FeedViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR

/**
 * The quick-delivery feed: the host's information strip above the list of feed snippets.
 */
class FeedFragment : Fragment(), ResetCartInteraction {

    /**
     * Readable from outside but set only inside this class; null before the view exists and after
     * it is destroyed.
     */
    var feedListBinding: LayoutFeedListBinding? = null
        private set
    var informationStripBinding: LayoutInformationStripBinding? = null
        private set

    private val feedModel: FeedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                k_2(this@FeedFragment, 15).get() as FeedViewModel
            }
        })[FeedViewModel::class.java]
    }

    fun getFeedViewModel(): FeedViewModel = feedModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Passing attachToParent as true adds the strip as the first child, so it sits above the
        // list.
        informationStripBinding = LayoutInformationStripBinding.inflate(inflater, root, true)
        val listBinding = LayoutFeedListBinding.inflate(inflater, root, false)
        // The adapter starts with a single renderer and no items, so the list is empty until data
        // reaches it.
        listBinding.recyclerView.adapter = UniversalAdapter(listOf(EmptySnippetVR()))
        // A height of 0 with weight 1 lets the list take the height left under the strip.
        root.addView(listBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        feedListBinding = listBinding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting delays the runnable until the view's message queue runs it, which is after this
        // method returns.
        view.post(SwitchRunnable(this, 27))
    }

    /** The products' quantities shown in the feed are bound again from the emptied cart. */
    override fun onCartReset() {
        getFeedViewModel().fetchRefreshData()
    }

    override fun onDestroyView() {
        // Clearing the bindings drops every reference to the destroyed view hierarchy.
        super.onDestroyView()
        feedListBinding = null
        informationStripBinding = null
    }
}

/*
 * Builds a vertical layout of a header snippet and a one-pixel separator, both hidden at first.
 * The init model is kept in ZomatoAwardsViewModel, so it outlives the fragment across
 * configuration changes. onCreate fills that model before any view exists. onViewCreated then
 * registers observers for refreshLD and headerLD, tied to the view's lifecycle.
 */
package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType12
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.commons.events.EventWrapper
import com.zomato.lifecycle.LifecycleObserverUtils

/** The awards page; refresh events that arrive on [refreshLD] load it again. */
class ZomatoAwardsFragment : Fragment() {

    /**
     * Read through the view model on every access, so it is null until onCreate has run.
     */
    val initModel: ZomatoAwardsInitModel?
        get() = getViewModel().initModel
    val refreshLD = MutableLiveData<EventWrapper<*>>()

    /** The page's header and the line under it; [headerLD] shows or hides them. */
    var headerSnippet: ZHeaderSnippetType12? = null
    var headerSeparator: View? = null
    val headerLD = MutableLiveData<HeaderSnippetDataType12?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        headerSnippet = ZHeaderSnippetType12(context).apply { visibility = View.GONE }
        headerSeparator = View(context).apply { visibility = View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerSnippet)
            // A height of 1 px, stretched to the full width.
            addView(headerSeparator, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every call while the
     * fragment lives.
     */
    fun getViewModel(): ZomatoAwardsViewModel = ViewModelProvider(this)[ZomatoAwardsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Filled only when empty, so a kept view model keeps its model and the arguments are not
        // read again. A missing argument gives a model whose url is null, and then
        // refreshAwardsApiData loads nothing.
        if (viewModel.initModel == null) viewModel.initModel = arguments?.getSerializable("init_model") as? ZomatoAwardsInitModel ?: ZomatoAwardsInitModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // not added twice when it is recreated.
        LifecycleObserverUtils.observe(refreshLD, viewLifecycleOwner, CallbackObserver(this, 28))
        headerLD.observe(viewLifecycleOwner, DispatchingObserver(this, 4))
    }
}

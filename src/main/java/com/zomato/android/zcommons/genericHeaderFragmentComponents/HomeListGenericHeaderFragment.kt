/*
 * Builds, in code, a vertical column of a title, a progress bar and an error text, and switches
 * between them as the header loads. The three views are nullable fields filled in onCreateView.
 * handleSuccess, showError and showLoading reach them through safe calls, so calls made before the
 * view exists do nothing. The header is fed through headerLD, which is observed from
 * onViewCreated.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData

/** A home list page with a generic header whose button runs its action; the header loads through [headerLD]. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {

    var titleView: TextView? = null
    var loaderView: View? = null
    var errorView: TextView? = null
    /**
     * Observed only against the view's lifecycle owner. LiveData hands its latest value to a new
     * active observer, so a value set before the view exists is still delivered.
     */
    val headerLD = MutableLiveData<Resource<*>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        // The loader and the error both start hidden, so only the title shows until one of the
        // state methods runs.
        loaderView = ProgressBar(context).apply { visibility = View.GONE }
        errorView = TextView(context).apply {
            setText(R.string.error_try_again)
            visibility = View.GONE
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(loaderView)
            addView(errorView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerLD.observe(viewLifecycleOwner, DispatchingObserver(this, 7))
    }

    /** Shows the header's title that [resource] brought. */
    fun handleSuccess(resource: Resource<*>) {
        loaderView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        // Data that is null or not a TextData gives a null text, which clears the title. None of
        // the three state methods ever hides the title, so it also stays visible during loading
        // and errors.
        titleView?.text = (resource.data as? TextData)?.text
    }

    fun showError() {
        loaderView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    fun showLoading() {
        errorView?.visibility = View.GONE
        loaderView?.visibility = View.VISIBLE
    }
}

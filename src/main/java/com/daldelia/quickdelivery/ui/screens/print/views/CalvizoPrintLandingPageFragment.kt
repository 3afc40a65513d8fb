/*
 * Builds the print landing page in code: an upload button, a label for the picked file, and a
 * hidden error block with an image, title, subtitle and retry button. Both buttons call pickFile
 * on the hosting CalvizoPrintActivity. The picked URI reaches the page through the view model's
 * fileUriObserver, which hides the error block and labels the file. showErrorState fills in and
 * reveals the error block; the view references live only between onCreateView and onDestroyView.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.repository.CalvizoPrintRepository
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintLandingPageViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The print landing page: its button picks a file; a file that cannot be printed shows an error
 * state, one that can shows as chosen.
 */
class CalvizoPrintLandingPageFragment : Fragment() {

    /**
     * Built on first access, from the "quickdelivery" service that RetrofitHelper creates.
     */
    val repository by lazy {
        CalvizoPrintRepository(RetrofitHelper.createService(CalvizoPrintRepository.Service::class.java, "quickdelivery"))
    }

    /**
     * The factory runs only if no view model is stored yet for this fragment; a kept one is
     * returned after recreation.
     */
    private val landingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                k_2(this@CalvizoPrintLandingPageFragment, 17).get() as CalvizoPrintLandingPageViewModel
            }
        })[CalvizoPrintLandingPageViewModel::class.java]
    }

    fun getPrintViewModel(): CalvizoPrintLandingPageViewModel = landingViewModel

    private var errorView: View? = null
    private var errorImage: ImageView? = null
    private var errorTitle: TextView? = null
    private var errorSubtitle: TextView? = null
    private var retryButton: Button? = null
    private var fileView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // The safe cast makes both buttons do nothing when another activity hosts this fragment.
        val pickFile = View.OnClickListener { (activity as? CalvizoPrintActivity)?.pickFile() }
        fileView = TextView(ctx).apply { tag = TAG_FILE }
        errorImage = ImageView(ctx)
        errorTitle = TextView(ctx).apply { tag = TAG_ERROR_TITLE }
        errorSubtitle = TextView(ctx).apply { tag = TAG_ERROR_SUBTITLE }
        retryButton = Button(ctx).apply { setText(R.string.print_upload_file); setOnClickListener(pickFile) }
        errorView = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Hidden until showErrorState is called, and hidden again whenever a new file is
            // picked.
            visibility = View.GONE
            addView(errorImage)
            addView(errorTitle)
            addView(errorSubtitle)
            addView(retryButton)
        }
        // Tied to the view lifecycle, so a kept URI is delivered again to a recreated view and the
        // label is rebuilt.
        landingViewModel.fileUriObserver.observe(viewLifecycleOwner) { uri ->
            errorView?.visibility = View.GONE
            fileView?.text = "${landingViewModel.fileType?.uppercase()}: ${uri.lastPathSegment}"
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(ctx).apply { tag = TAG_UPLOAD; setText(R.string.print_upload_file); setOnClickListener(pickFile) })
            addView(fileView)
            addView(errorView)
        }
    }

    /**
     * Takes effect only between onCreateView and onDestroyView; outside that window the safe calls
     * skip every view. showRetry false shows the block without its retry button.
     */
    fun showErrorState(title: String?, subtitle: String?, imageRes: Int, showRetry: Boolean) {
        errorImage?.setImageResource(imageRes)
        errorTitle?.text = title
        errorSubtitle?.text = subtitle
        retryButton?.visibility = if (showRetry) View.VISIBLE else View.GONE
        errorView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Dropping the references lets the old views be collected while the fragment itself stays
        // alive, for example on the back stack.
        errorView = null
        errorImage = null
        errorTitle = null
        errorSubtitle = null
        retryButton = null
        fileView = null
        super.onDestroyView()
    }

    companion object {
        const val TAG_UPLOAD = "print_upload"
        const val TAG_FILE = "print_file"
        const val TAG_ERROR_TITLE = "print_error_title"
        const val TAG_ERROR_SUBTITLE = "print_error_subtitle"
    }
}

/*
 * Keeps the landing page's picked file across configuration changes: the fragment observes
 * fileUriObserver and labels the file with fileType.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.repository.CalvizoPrintRepository

/**
 * The print landing page: the file the user picked ([fileUriObserver]) and its type.
 */
class CalvizoPrintLandingPageViewModel(
    val repository: CalvizoPrintRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : ViewModel() {

    val fileUriObserver = MutableLiveData<Uri>()

    /**
     * Read when a new URI arrives, so set it before posting the URI; type "pdf" with a URI ending
     * in "a.pdf" shows "PDF: a.pdf", and a null type shows "null: a.pdf".
     */
    var fileType: String? = null
        private set

    fun setFileType(type: String?) {
        fileType = type
    }
}

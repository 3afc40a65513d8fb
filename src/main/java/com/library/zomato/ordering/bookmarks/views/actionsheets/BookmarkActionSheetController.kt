package com.library.zomato.ordering.bookmarks.views.actionsheets

import androidx.lifecycle.MutableLiveData

/** The bookmark collections sheet's state: [viewModel] loads its collections again on a refresh. */
class BookmarkActionSheetController(val viewModel: ViewModel) {

    class ViewModel(private val load: (Map<String, String>?) -> BookmarkModalData?) {
        val modalDataLD = MutableLiveData<BookmarkModalData?>()
        val isLoadingLD = MutableLiveData(false)

        /** Loads the sheet's collections with [extraParams] and shows them. */
        fun refresh(extraParams: Map<String, String>?) {
            isLoadingLD.value = true
            modalDataLD.value = load(extraParams)
            isLoadingLD.value = false
        }
    }
}
